/*
 * Binds the item_records layout, exposing its ConstraintLayout root and an AppCompatImageView
 * ivItemImg under id iv_item_img. inflate inflates the layout, attaches it to the parent only when
 * asked, and hands the root to bind, which builds the binding or throws.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemRecordsBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull AppCompatImageView ivItemImg;

  private ItemRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching takes layout params from it while keeping
    // the returned view as the layout's root.
    View root = inflater.inflate(R.layout.item_records, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent set to true needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemRecordsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      AppCompatImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        // If ivItemImg is missing, control leaves the block and the exception names iv_item_img.
        break missingId;
      }

      return new ItemRecordsBinding((ConstraintLayout) rootView, ivItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
