/*
 * Holds typed references into layout_item_order_one: a root ConstraintLayout, six
 * AppCompatImageViews ivSelectOne1 to ivSelectOne6 and the TextView tvOneTitle. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up all seven children by ID
 * in field order and constructs the binding only when every one is present, so each public field
 * is non-null once a binding exists.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class LayoutItemOrderOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectOne1;

  @NonNull
  public final AppCompatImageView ivSelectOne2;

  @NonNull
  public final AppCompatImageView ivSelectOne3;

  @NonNull
  public final AppCompatImageView ivSelectOne4;

  @NonNull
  public final AppCompatImageView ivSelectOne5;

  @NonNull
  public final AppCompatImageView ivSelectOne6;

  @NonNull
  public final TextView tvOneTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutItemOrderOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectOne1, @NonNull AppCompatImageView ivSelectOne2,
      @NonNull AppCompatImageView ivSelectOne3, @NonNull AppCompatImageView ivSelectOne4,
      @NonNull AppCompatImageView ivSelectOne5, @NonNull AppCompatImageView ivSelectOne6,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.ivSelectOne1 = ivSelectOne1;
    this.ivSelectOne2 = ivSelectOne2;
    this.ivSelectOne3 = ivSelectOne3;
    this.ivSelectOne4 = ivSelectOne4;
    this.ivSelectOne5 = ivSelectOne5;
    this.ivSelectOne6 = ivSelectOne6;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned for bind; attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_item_order_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderOneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so when a break leaves the block the error
    // reports that ID; for example, if the first four images exist but iv_select_one_5 does not,
    // the message names iv_select_one_5, and iv_select_one_6 and tv_one_title are never searched.
    missingId: {
      id = R.id.iv_select_one_1;
      AppCompatImageView ivSelectOne1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOne1 == null) {
        break missingId;
      }

      id = R.id.iv_select_one_2;
      AppCompatImageView ivSelectOne2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOne2 == null) {
        break missingId;
      }

      id = R.id.iv_select_one_3;
      AppCompatImageView ivSelectOne3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOne3 == null) {
        break missingId;
      }

      id = R.id.iv_select_one_4;
      AppCompatImageView ivSelectOne4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOne4 == null) {
        break missingId;
      }

      id = R.id.iv_select_one_5;
      AppCompatImageView ivSelectOne5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOne5 == null) {
        break missingId;
      }

      id = R.id.iv_select_one_6;
      AppCompatImageView ivSelectOne6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOne6 == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutItemOrderOneBinding((ConstraintLayout) rootView, ivSelectOne1, ivSelectOne2,
          ivSelectOne3, ivSelectOne4, ivSelectOne5, ivSelectOne6, tvOneTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
