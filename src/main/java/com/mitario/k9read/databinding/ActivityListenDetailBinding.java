/*
 * Gives the activity_listen_detail screen typed references to its containers, image views, two
 * lists, a Group, text views and two included layouts. inflate builds the view tree and hands the
 * root to bind, which also works on a root inflated elsewhere. bind resolves fifteen required
 * children in declaration order, takes main from the root, and wraps the seekbar and toolbar
 * includes in their own bindings. It then either constructs the object or throws, naming the first
 * missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.k9read.R;

public final class ActivityListenDetailBinding implements ViewBinding {
  /**
   * Root view; the same instance is exposed as main and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRightLayout;

  /**
   * A ConstraintLayout Group helper is still a View in the hierarchy, so bind finds it by id like
   * any other child, and it is required too.
   */
  @NonNull
  public final Group groupIds;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  /**
   * Binding of the included seekbar layout, made from the child with id seekbarLayout; the raw
   * included view is not kept as a field.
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
  public final TextView tvGuideReading;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivityListenDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRightLayout, @NonNull Group groupIds,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivCoverBottom, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rightRecyclerView,
      @NonNull LayoutK9SeekbarBinding seekbarLayout, @NonNull LayoutK9ToolBarBinding toolbar,
      @NonNull TextView tvBriefIntroduction, @NonNull TextView tvCurriculumName,
      @NonNull TextView tvGuideReading, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.clRightLayout = clRightLayout;
    this.groupIds = groupIds;
    this.ivArrowRight = ivArrowRight;
    this.ivCover = ivCover;
    this.ivCoverBottom = ivCoverBottom;
    this.main = main;
    this.recyclerView = recyclerView;
    this.rightRecyclerView = rightRecyclerView;
    this.seekbarLayout = seekbarLayout;
    this.toolbar = toolbar;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvCurriculumName = tvCurriculumName;
    this.tvGuideReading = tvGuideReading;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attaching is then
    // done by addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_listen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup; when a lookup returns null, the break leaves it naming that
    // view for the message after the block.
    int id;
    missingId: {
      id = R.id.clRightLayout;
      ConstraintLayout clRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRightLayout == null) {
        break missingId;
      }

      id = R.id.groupIds;
      Group groupIds = ViewBindings.findChildViewById(rootView, id);
      if (groupIds == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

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

      // main is the root cast to ConstraintLayout; a different root type throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.seekbarLayout;
      // Both includes are first found as plain Views under this layout's ids, so a missing include
      // is reported as seekbarLayout or toolbar. Only then are they passed to their own bind
      // methods.
      View seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }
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

      id = R.id.tvGuideReading;
      TextView tvGuideReading = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideReading == null) {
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

      id = R.id.tvTab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      return new ActivityListenDetailBinding((ConstraintLayout) rootView, clRightLayout, groupIds,
          ivArrowRight, ivCover, ivCoverBottom, main, recyclerView, rightRecyclerView,
          binding_seekbarLayout, binding_toolbar, tvBriefIntroduction, tvCurriculumName,
          tvGuideReading, tvTab1, tvTab2, tvTab3);
    }
    // Runs only after a break. Because lookups follow a fixed order, a layout missing both
    // tvGuideReading and tvTab3 reports only tvGuideReading, with a message ending in a name of
    // the form package:id/tvGuideReading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
