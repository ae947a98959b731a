/*
 * Gives the activity_exercise_test screen typed references to its two panels, container, result
 * image, answer and result lists, navigation texts and toolbar. inflate creates the view tree and
 * passes it to bind, which can also take a root inflated elsewhere. bind resolves ten required
 * children in declaration order, derives main from the root and wraps the toolbar include. It then
 * either calls the private constructor or throws a NullPointerException naming the first id it
 * could not resolve.
 */
package com.mitario.k9read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.k9read.R;

public final class ActivityExerciseTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clQuestionTest and clTestResult are both required, so the layout must contain both panels at
   * once; a layout with only one of them fails in bind.
   */
  @NonNull
  public final ConstraintLayout clQuestionTest;

  @NonNull
  public final ConstraintLayout clTestResult;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final LayoutK9ToolBarBinding toolbar;

  @NonNull
  public final TextView tvNextQuestion;

  @NonNull
  public final TextView tvPreviousQuestion;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private ActivityExerciseTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuestionTest, @NonNull ConstraintLayout clTestResult,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivResult, @NonNull ConstraintLayout main, @NonNull RecyclerView rvAnswers,
      @NonNull RecyclerView rvResult, @NonNull LayoutK9ToolBarBinding toolbar,
      @NonNull TextView tvNextQuestion, @NonNull TextView tvPreviousQuestion,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.clQuestionTest = clQuestionTest;
    this.clTestResult = clTestResult;
    this.flContainer = flContainer;
    this.ivResult = ivResult;
    this.main = main;
    this.rvAnswers = rvAnswers;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.tvNextQuestion = tvNextQuestion;
    this.tvPreviousQuestion = tvPreviousQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent, and bind
    // receives that root. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_exercise_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it at the failed id, which the code
    // after the block turns into a readable name.
    int id;
    missingId: {
      id = R.id.clQuestionTest;
      ConstraintLayout clQuestionTest = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionTest == null) {
        break missingId;
      }

      id = R.id.clTestResult;
      ConstraintLayout clTestResult = ViewBindings.findChildViewById(rootView, id);
      if (clTestResult == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvAnswers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View and then wrapped by LayoutK9ToolBarBinding.bind, so
      // the field exposes the toolbar's binding rather than the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutK9ToolBarBinding binding_toolbar = LayoutK9ToolBarBinding.bind(toolbar);

      id = R.id.tvNextQuestion;
      TextView tvNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = R.id.tvPreviousQuestion;
      TextView tvPreviousQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ActivityExerciseTestBinding((ConstraintLayout) rootView, clQuestionTest,
          clTestResult, flContainer, ivResult, main, rvAnswers, rvResult, binding_toolbar, tvNextQuestion,
          tvPreviousQuestion, tvQuestion);
    }
    // Only reached after a break. If rvResult is absent, id still holds R.id.rvResult and the
    // message ends with a name of the form package:id/rvResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
