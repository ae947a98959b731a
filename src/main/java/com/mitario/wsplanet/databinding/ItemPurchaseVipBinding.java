/*
 * Binds the item_purchase_vip layout, exposing clContent, which is the root ConstraintLayout
 * itself, and an ImageView img. bind takes clContent from the root without a lookup, so the img
 * lookup is the only step that can fail.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemPurchaseVipBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView and getRoot().
   */
  public final @NonNull ConstraintLayout clContent;

  public final @NonNull ImageView img;

  private ItemPurchaseVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView img) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.img = img;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemPurchaseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; attachment happens below only
    // when requested.
    View root = inflater.inflate(R.layout.item_purchase_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemPurchaseVipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if img exists.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.img;
      // ImageView subclasses found under id img pass the cast; any other view type throws
      // ClassCastException here.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ItemPurchaseVipBinding((ConstraintLayout) rootView,  clContent, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
