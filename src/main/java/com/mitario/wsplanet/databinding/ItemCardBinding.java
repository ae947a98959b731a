/*
 * Wraps the item_card layout. inflate builds the view tree and calls bind. bind takes the root
 * itself as clLayout and requires four ImageViews found by ID. If any is absent, bind throws a
 * NullPointerException naming the first missing ID, and no object is built.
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

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMasking;

  @NonNull
  public final ImageView ivVipAuth;

  /**
   * rootView and clLayout are given the same object by bind, so getRoot() == clLayout.
   */
  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivCompleted, @NonNull ImageView ivImg, @NonNull ImageView ivMasking,
      @NonNull ImageView ivVipAuth) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivCompleted = ivCompleted;
    this.ivImg = ivImg;
    this.ivMasking = ivMasking;
    this.ivVipAuth = ivVipAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's top view. It is added to parent below
    // only when asked.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      // clLayout is the root cast to ConstraintLayout, not a lookup, so it can never cause a
      // break. A root of another type throws ClassCastException here.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // The four image lookups run in this order: iv_completed, iv_img, iv_masking, iv_vip_auth.
      // The first one missing decides which ID the error names.
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_masking;
      ImageView ivMasking = ViewBindings.findChildViewById(rootView, id);
      if (ivMasking == null) {
        break missingId;
      }

      id = R.id.iv_vip_auth;
      ImageView ivVipAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAuth == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as clLayout.
      return new ItemCardBinding((ConstraintLayout) rootView, clLayout, ivCompleted, ivImg,
          ivMasking, ivVipAuth);
    }
    // This line is reached only by a break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
