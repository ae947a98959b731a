/*
 * Wraps the item_curriculum_img_9_14 layout so callers reach its root ConstraintLayout and the
 * image view with id img through typed fields instead of repeated lookups. You can inflate the
 * layout through the inflate overloads, which then call bind, or pass an already inflated view to
 * bind directly.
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

public final class ItemCurriculumImg914Binding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull ImageView img;

  private ItemCurriculumImg914Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemCurriculumImg914Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemCurriculumImg914Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot set to false lets the parent supply layout
    // params while the returned view stays the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_curriculum_img_9_14, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemCurriculumImg914Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ItemCurriculumImg914Binding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
