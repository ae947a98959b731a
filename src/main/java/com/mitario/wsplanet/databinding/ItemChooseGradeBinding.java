/*
 * Wraps the item_choose_grade layout, whose root is a LinearLayout. inflate builds the tree and
 * calls bind. bind finds an image view and a TextView by ID, uses the root itself as llItem, and
 * throws a NullPointerException naming any child it cannot find.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemChooseGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvGrade;

  /**
   * bind passes the root as both rootView and llItem, so they are the same view.
   */
  private ItemChooseGradeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayout llItem,
      @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llItem = llItem;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_choose_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseGradeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      // ivState is checked first, so with both children absent, the message names ivState.
      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root itself, cast without a lookup, so it never triggers a break. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // The root appears twice, as rootView and again as llItem.
      return new ItemChooseGradeBinding((LinearLayout) rootView, ivState, llItem, tvGrade);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
