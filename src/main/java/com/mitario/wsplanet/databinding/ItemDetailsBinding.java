/*
 * Binds the item_details layout to typed fields: three AppCompatImageViews (ivPlayState,
 * ivVideoCover and ivVipState) and a TextView named tvVideoName, all under a ConstraintLayout
 * root. bind resolves the four views in a fixed order and builds the binding only when every one
 * is found; otherwise it throws with the name of the first absent id. The inflate overloads
 * inflate the layout and always finish by calling bind.
 */
package com.mitario.wsplanet.databinding;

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

import com.mitario.wsplanet.R;

public final class ItemDetailsBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull AppCompatImageView ivPlayState;

  public final @NonNull AppCompatImageView ivVideoCover;

  public final @NonNull AppCompatImageView ivVipState;

  public final @NonNull TextView tvVideoName;

  private ItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlayState, @NonNull AppCompatImageView ivVideoCover,
      @NonNull AppCompatImageView ivVipState, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivPlayState = ivPlayState;
    this.ivVideoCover = ivVideoCover;
    this.ivVipState = ivVipState;
    this.tvVideoName = tvVideoName;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  public static @NonNull ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookup order decides the error. With ivPlayState present but ivVideoCover and tvVideoName
      // both absent, the exception names ivVideoCover, since the block is left at the second
      // check.
      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVipState;
      AppCompatImageView ivVipState = ViewBindings.findChildViewById(rootView, id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      // A view with id tvVideoName that is not a TextView fails the implicit cast at this
      // assignment with a ClassCastException.
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The fields are final and set only here, so a binding keeps referring to the same view
      // instances for its whole lifetime.
      return new ItemDetailsBinding((ConstraintLayout) rootView, ivPlayState, ivVideoCover,
          ivVipState, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
