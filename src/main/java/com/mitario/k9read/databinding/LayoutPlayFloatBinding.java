/*
 * Binds the layout_play_float layout, a LinearLayout with close, cover and play-state images, to
 * typed fields. Both inflate overloads inflate the layout detached and then call bind, attaching
 * it with addView only when asked. bind checks ivClose, ivCover and ivPlayState in that order,
 * throws for the first missing one, and builds the holder from the LinearLayout root and the three
 * images.
 */
package com.mitario.k9read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.k9read.R;

public final class LayoutPlayFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlayState;

  private LayoutPlayFloatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivPlayState) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPlayState = ivPlayState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it, while false
    // keeps the view unattached until the optional addView.
    View root = inflater.inflate(R.layout.layout_play_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayFloatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the ID of the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new LayoutPlayFloatBinding((LinearLayout) rootView, ivClose, ivCover, ivPlayState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the full resource name, e.g.
    // com.mitario.k9read:id/ivCover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
