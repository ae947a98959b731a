/*
 * Wraps the item_card_play layout. inflate builds the views and calls bind. bind uses the root
 * itself as clItem and requires three image views by ID. The first absent view ends bind with a
 * NullPointerException naming it.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemCardPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final ImageView ivMasking;

  @NonNull
  public final ImageView ivTick;

  /**
   * bind passes the root as both rootView and clItem, so the two fields refer to one view.
   */
  private ItemCardPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull AppCompatImageView ivImg, @NonNull ImageView ivMasking, @NonNull ImageView ivTick) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivImg = ivImg;
    this.ivMasking = ivMasking;
    this.ivTick = ivTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view. attachToParent is applied by hand just
    // after.
    View root = inflater.inflate(R.layout.item_card_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPlayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      // Taken straight from the root, so it needs no lookup and no null check. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The result is assigned to an AppCompatImageView variable, so a view with this ID of
      // another type throws ClassCastException rather than breaking.
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_masking;
      ImageView ivMasking = ViewBindings.findChildViewById(rootView, id);
      if (ivMasking == null) {
        break missingId;
      }

      // iv_tick is tried last, so the error names it only when iv_img and iv_masking were both
      // found.
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // rootView is passed again as clItem, so both fields share one object.
      return new ItemCardPlayBinding((ConstraintLayout) rootView, clItem, ivImg, ivMasking,
          ivTick);
    }
    // Only a break reaches this line. id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
