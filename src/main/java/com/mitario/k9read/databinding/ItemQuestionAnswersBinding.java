/*
 * Wraps the item_question_answers layout, a LinearLayout holding an answer-state image and an
 * answer text, in typed fields. Each inflate overload inflates the layout and passes the root to
 * bind. bind looks up both children and throws a NullPointerException naming the first ID it
 * cannot find. The constructor is private, so bind is the only way to get an instance.
 */
package com.mitario.k9read.databinding;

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

import com.mitario.k9read.R;

public final class ItemQuestionAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnswerState;

  @NonNull
  public final TextView tvAnswer;

  private ItemQuestionAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAnswerState, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.ivAnswerState = ivAnswerState;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left false and
    // is done by addView below only when asked.
    View root = inflater.inflate(R.layout.item_question_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswersBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivAnswerState;
      AppCompatImageView ivAnswerState = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerState == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemQuestionAnswersBinding((LinearLayout) rootView, ivAnswerState, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
