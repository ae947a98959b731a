/*
 * Wraps the item_column layout, whose root is a LinearLayout. inflate creates the views and calls
 * bind. bind requires one AppCompatImageView by ID and uses the root itself as layout_2.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * bind gives rootView and layout_2 the same object.
   */
  private ItemColumnBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull LinearLayout layout_2) {
    this.rootView = rootView;
    this.iv = iv;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned root is the LinearLayout from the layout and
    // never the parent.
    View root = inflater.inflate(R.layout.item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports iv.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so layout_2 cannot be missing. A non-LinearLayout
      // root throws ClassCastException.
      LinearLayout layout_2 = (LinearLayout) rootView;

      return new ItemColumnBinding((LinearLayout) rootView, iv, layout_2);
    }
    // Reached only when iv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
