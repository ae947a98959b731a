/*
 * Gives the activity_video_detail screen typed references to its cover images, list, seekbar and
 * toolbar includes, and text views. Both inflate overloads funnel into bind, which resolves nine
 * required children in a fixed order, takes main from the root itself and wraps each include in
 * its own binding. bind then either builds the object through the private constructor or throws,
 * naming the first missing id.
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

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Layout root behind getRoot; bind passes the same instance as main.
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

  /**
   * Binding over the included seekbar layout, created from the child found under id seekbarLayout.
   */
  @NonNull
  public final LayoutK9SeekbarBinding seekbarLayout;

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
   * Only bind constructs this, after each argument passed its null check.
   */
  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivCoverBottom,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull LayoutK9SeekbarBinding seekbarLayout, @NonNull LayoutK9ToolBarBinding toolbar,
      @NonNull TextView tvBriefIntroduction, @NonNull TextView tvCurriculumName,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverBottom = ivCoverBottom;
    this.main = main;
    this.recyclerView = recyclerView;
    this.seekbarLayout = seekbarLayout;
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
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The inflater does not attach, so
    // root is the layout's own root; addView below runs only for attachToParent, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still names the absent view, which the error
    // after the block reports.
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

      // Not a lookup: the root itself must be a ConstraintLayout, else this cast throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbarLayout;
      View seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the include was found, so LayoutK9SeekbarBinding.bind is never
      // handed null here.
      LayoutK9SeekbarBinding binding_seekbarLayout = LayoutK9SeekbarBinding.bind(seekbarLayout);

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

      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, ivCover, ivCoverBottom,
          main, recyclerView, binding_seekbarLayout, binding_toolbar, tvBriefIntroduction,
          tvCurriculumName, tvTab1, tvTab2);
    }
    // Reached through a break alone. If only tvCurriculumName is absent, id holds
    // R.id.tvCurriculumName, and getResourceName yields a name of the form
    // package:id/tvCurriculumName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
