/*
 * Binds the item_curriculum_title layout, exposing its ConstraintLayout root, an AppCompatTextView
 * named title and an ImageView named titleImg. bind looks up title first and titleImg second, and
 * stops at the first one that is missing. The inflate overloads create the view tree and route it
 * through bind.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

  public final class ItemCurriculumTitleBinding implements ViewBinding {
    private @NonNull final ConstraintLayout rootView;

  public final @NonNull AppCompatTextView title;

  public final @NonNull ImageView titleImg;

  private ItemCurriculumTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.title = title;
    this.titleImg = titleImg;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root element's
   * layout_width and layout_height take no effect until it is added to a container.
   */
  public static @NonNull ItemCurriculumTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemCurriculumTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_curriculum_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemCurriculumTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reassigning id before each lookup means the error message names whichever view failed. If
      // both views are absent, only title is reported, because the search stops there.
      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      return new ItemCurriculumTitleBinding((ConstraintLayout) rootView, title, titleImg);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
