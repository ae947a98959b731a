/*
 * Binds the item_video_episodes layout, rooted in a ConstraintLayout, to five typed child views:
 * an inner content ConstraintLayout, a cover image, a placeholder view, and name and time texts.
 * The inflate overloads create the layout and pass its root to bind. bind looks up the five IDs in
 * order and either returns a holder with all of them or throws for the first absent one. The
 * instance only keeps references and does not fill the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.k9read.R;

public final class ItemVideoEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Kept as a plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemVideoEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivCover,
      @NonNull View placeholderView, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.placeholderView = placeholderView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEpisodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is looked up beneath the root rather than taken from it, so it is a nested
      // ConstraintLayout distinct from the one getRoot returns.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemVideoEpisodesBinding((ConstraintLayout) rootView, clContent, ivCover,
          placeholderView, tvName, tvTime);
    }
    // Example: if clContent, ivCover and placeholderView are present but tvName is absent, the
    // fourth check breaks out with id set to R.id.tvName, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
