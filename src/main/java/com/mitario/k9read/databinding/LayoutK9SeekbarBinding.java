/*
 * Binds the layout_k9_seekbar layout, a LinearLayoutCompat with previous, play-state and next
 * images, a seek bar, and current and total progress texts, to typed fields. The inflate overloads
 * inflate it and call bind. bind checks six child IDs in a fixed order, takes llSeekbar from the
 * root itself, and throws for the first ID not found. getRoot and llSeekbar return the same
 * object, so changes made through either field affect one view.
 */
package com.mitario.k9read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.k9read.R;

public final class LayoutK9SeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayState;

  @NonNull
  public final AppCompatImageView ivPrevious;

  /**
   * Holds the same reference as rootView, not a child, because bind fills it from the root cast.
   */
  @NonNull
  public final LinearLayoutCompat llSeekbar;

  @NonNull
  public final AppCompatSeekBar seekbarProgress;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvTotalProgress;

  private LayoutK9SeekbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPlayState,
      @NonNull AppCompatImageView ivPrevious, @NonNull LinearLayoutCompat llSeekbar,
      @NonNull AppCompatSeekBar seekbarProgress, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvTotalProgress) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPlayState = ivPlayState;
    this.ivPrevious = ivPrevious;
    this.llSeekbar = llSeekbar;
    this.seekbarProgress = seekbarProgress;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvTotalProgress = tvTotalProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutK9SeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutK9SeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_k9_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutK9SeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run ivNext, ivPlayState and ivPrevious, then the seek bar and the texts; if ivNext
      // and ivPrevious are both missing, only ivNext is reported.
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      // The root layout itself is the llSeekbar view
      LinearLayoutCompat llSeekbar = (LinearLayoutCompat) rootView;

      // By this point the root cast above has run, so a root that is not a LinearLayoutCompat
      // fails with ClassCastException before any later ID is checked.
      id = R.id.seekbar_progress;
      AppCompatSeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      // tv_total_progress, like seekbar_progress, is an underscore ID while tvCurrentProgress is
      // camel case; the error message shows whichever form the layout uses.
      id = R.id.tv_total_progress;
      TextView tvTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      return new LayoutK9SeekbarBinding((LinearLayoutCompat) rootView, ivNext, ivPlayState,
          ivPrevious, llSeekbar, seekbarProgress, tvCurrentProgress, tvTotalProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
