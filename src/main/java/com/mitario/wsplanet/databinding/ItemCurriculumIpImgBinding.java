/*
 * Gives typed access to the item_curriculum_ip_img layout, holding its ConstraintLayout root and
 * one ImageView named img. inflate builds the tree and hands it to bind, which looks up img and
 * either constructs the binding or throws with the missing id's name.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemCurriculumIpImgBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull ImageView img;

  private ItemCurriculumIpImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemCurriculumIpImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemCurriculumIpImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_curriculum_ip_img, parent, false);
    // Attaching here, after inflation, keeps bind working on the inflated root. When attachToRoot
    // is true, LayoutInflater returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemCurriculumIpImgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        // Breaking out of the labeled block skips the return, so control reaches the exception
        // below only when a lookup has failed, and id still holds that view's id.
        break missingId;
      }

      return new ItemCurriculumIpImgBinding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
