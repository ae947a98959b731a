/*
 * Binds the item_purchased_curriculum layout, exposing its ConstraintLayout root and an
 * AppCompatImageView ivItemImg found under id iv_item_img. bind performs that single lookup, and
 * inflate inflates the layout and returns bind's result.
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

public final class ItemPurchasedCurriculumBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull AppCompatImageView ivItemImg;

  private ItemPurchasedCurriculumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is equivalent to inflate(inflater, null, false): no parent, no layout params from a
   * container, and nothing attached.
   */
  public static @NonNull ItemPurchasedCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemPurchasedCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchased_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemPurchasedCurriculumBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      // The assignment casts the found view to AppCompatImageView, so a plain ImageView under this
      // id throws ClassCastException instead of binding.
      AppCompatImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      return new ItemPurchasedCurriculumBinding((ConstraintLayout) rootView, ivItemImg);
    }
    // The name is resolved only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
