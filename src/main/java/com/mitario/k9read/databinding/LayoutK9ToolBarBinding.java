/*
 * Binds the layout_k9_tool_bar layout, a ConstraintLayout carrying a seek bar, answer-error,
 * answer-right and right texts, and a DrawableTextView title, to typed fields. The inflate
 * overloads create the layout and pass the root to bind. bind looks up all five IDs in order and
 * returns a holder only when each one resolves. The views are exposed directly, so callers set
 * text and progress on them; the binding keeps no other state.
 */
package com.mitario.k9read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvoro.base.view.DrawableTextView;
import com.mitario.k9read.R;

public final class LayoutK9ToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekbarProgress;

  @NonNull
  public final TextView tvAnswerError;

  @NonNull
  public final TextView tvAnswerRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final DrawableTextView tvTitle;

  private LayoutK9ToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekbarProgress, @NonNull TextView tvAnswerError,
      @NonNull TextView tvAnswerRight, @NonNull TextView tvRight,
      @NonNull DrawableTextView tvTitle) {
    this.rootView = rootView;
    this.seekbarProgress = seekbarProgress;
    this.tvAnswerError = tvAnswerError;
    this.tvAnswerRight = tvAnswerRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutK9ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutK9ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_k9_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutK9ToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's seek bar ID is seekbarProgress, a different resource from the
      // seekbar_progress ID looked up for the seek bar layout.
      id = R.id.seekbarProgress;
      AppCompatSeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.tvAnswerError;
      TextView tvAnswerError = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerError == null) {
        break missingId;
      }

      id = R.id.tvAnswerRight;
      TextView tvAnswerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRight == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The generic result is cast to DrawableTextView on assignment, so a tvTitle of another view
      // class throws ClassCastException here instead of reporting a missing ID.
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutK9ToolBarBinding((ConstraintLayout) rootView, seekbarProgress, tvAnswerError,
          tvAnswerRight, tvRight, tvTitle);
    }
    // Example: if seekbarProgress and tvAnswerError resolve but tvAnswerRight does not, id is
    // R.id.tvAnswerRight when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
