/*
 * Holds typed references into layout_card_select_age_item: the root ConstraintLayout, exposed
 * again as clItem, plus the ImageViews ivItem and ivRecommend. The inflate overloads create the
 * tree and pass its root to bind, which checks the children by ID in a fixed order.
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

public final class LayoutCardSelectAgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivRecommend;

  private LayoutCardSelectAgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivItem,
      @NonNull ImageView ivRecommend) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivItem = ivItem;
    this.ivRecommend = ivRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardSelectAgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardSelectAgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_select_age_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardSelectAgeItemBinding bind(@NonNull View rootView) {
    // The root doubles as clItem, so both fields hold one object; this cast runs before any
    // lookup, so a non-ConstraintLayout root fails with ClassCastException first.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    int id;
    // id records the last ID tried; e.g. if iv_item exists but iv_recommend does not, the break
    // leaves id at R.id.iv_recommend and the message names it.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      return new LayoutCardSelectAgeItemBinding((ConstraintLayout) rootView, clItem, ivItem,
          ivRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
