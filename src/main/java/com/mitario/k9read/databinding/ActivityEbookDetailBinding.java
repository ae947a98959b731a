/*
 * Gives the activity_ebook_detail screen typed, non-null references to its views. Both inflate
 * overloads end in bind, which can also be called on a root inflated elsewhere. bind finds each
 * required child by id in a fixed order and wraps the toolbar include in its own binding. It then
 * either builds the object through the private constructor or throws, naming the first missing id.
 */
package com.mitario.k9read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.k9read.R;

public final class ActivityEbookDetailBinding implements ViewBinding {
  /**
   * Inflated root; bind stores the same object in main, so getRoot() and main refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutK9ToolBarBinding toolbar;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final TextView tvCurriculumName;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * Private, so instances come only from bind, after every argument was checked for null.
   */
  private ActivityEbookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivCoverBottom,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull LayoutK9ToolBarBinding toolbar, @NonNull TextView tvBriefIntroduction,
      @NonNull TextView tvCurriculumName, @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverBottom = ivCoverBottom;
    this.main = main;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvCurriculumName = tvCurriculumName;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only lends layout params during inflation, and attaching is
    // done below instead. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ebook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of missingId, it still holds the id of the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverBottom;
      AppCompatImageView ivCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBottom == null) {
        break missingId;
      }

      // The root doubles as main, so the layout root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutK9ToolBarBinding binding_toolbar = LayoutK9ToolBarBinding.bind(toolbar);

      id = R.id.tvBriefIntroduction;
      TextView tvBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCurriculumName;
      TextView tvCurriculumName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumName == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      return new ActivityEbookDetailBinding((ConstraintLayout) rootView, ivCover, ivCoverBottom,
          main, recyclerView, binding_toolbar, tvBriefIntroduction, tvCurriculumName, tvTab1,
          tvTab2);
    }
    // Reached only through a break. Lookups run in a fixed order, so only the first absent view is
    // reported: if tvTab1 and tvTab2 are both missing, id is left at R.id.tvTab1 and the message
    // ends with a name of the form package:id/tvTab1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
