/*
 * Binds the item_type32 layout by finding four required children: two images, a badge image and a
 * text view. The inflate methods build the tree and pass its root to bind, which constructs the
 * binding with that root as a ConstraintLayout. A missing child ends binding with an exception
 * instead of yielding a partially filled object.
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

public final class ItemType32Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from id iv_1; like every field here it is non-null once the constructor runs, because bind
   * checks each lookup first.
   */
  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final TextView tv;

  private ItemType32Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView ivBadge,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivBadge = ivBadge;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType32Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, execution reaches parent.addView and throws
    // NullPointerException, so a parent is required in that case.
    View root = inflater.inflate(R.layout.item_type32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType32Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // If iv_1 and iv_2 are found but iv_badge is not, id holds R.id.iv_badge when the break runs
      // and tv is never looked up.
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout's root is another type, even after all
      // four children were found.
      return new ItemType32Binding((ConstraintLayout) rootView, iv1, iv2, ivBadge, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
