/*
 * Binds the item_player_speed layout, exposing the ImageViews imgSel and labelVip and a TextView
 * name under a ConstraintLayout root. bind looks them up in that order and stops at the first
 * missing id. The inflate overloads inflate the layout, add it to a parent if asked, and then bind
 * it.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemPlayerSpeedBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull ImageView imgSel;

  public final @NonNull ImageView labelVip;

  public final @NonNull TextView name;

  private ItemPlayerSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSel,
      @NonNull ImageView labelVip, @NonNull TextView name) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.labelVip = labelVip;
    this.name = name;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  public static @NonNull ItemPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemPlayerSpeedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.imgSel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.labelVip;
      ImageView labelVip = ViewBindings.findChildViewById(rootView, id);
      if (labelVip == null) {
        break missingId;
      }

      // If imgSel and labelVip were both present but name was missing, id would be R.id.name when
      // the block exits, and that name goes into the message.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three views are known to be non-null here, which matches the @NonNull fields.
      return new ItemPlayerSpeedBinding((ConstraintLayout) rootView, imgSel, labelVip, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
