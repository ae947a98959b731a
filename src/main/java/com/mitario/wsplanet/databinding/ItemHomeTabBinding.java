/*
 * Binds the item_home_tab layout, exposing two AppCompatImageViews, itemHTBg and itemHTIcon, plus
 * itemRoot, which is the root ConstraintLayout itself. bind finds the two image views below the
 * root, then reuses the root for itemRoot, so only the image lookups can fail.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemHomeTabBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull AppCompatImageView itemHTBg;

  public final @NonNull AppCompatImageView itemHTIcon;

  /**
   * This is the same object as rootView and getRoot(), not a separate child.
   */
  public final @NonNull ConstraintLayout itemRoot;

  private ItemHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemHTBg, @NonNull AppCompatImageView itemHTIcon,
      @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.itemHTBg = itemHTBg;
    this.itemHTIcon = itemHTIcon;
    this.itemRoot = itemRoot;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemHomeTabBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The resource ids keep the layout's underscore names itemHT_bg and itemHT_icon, while the
      // Java fields drop the underscore and capitalise the next letter.
      id = R.id.itemHT_bg;
      AppCompatImageView itemHTBg = ViewBindings.findChildViewById(rootView, id);
      if (itemHTBg == null) {
        break missingId;
      }

      id = R.id.itemHT_icon;
      AppCompatImageView itemHTIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHTIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root's own id cannot be found by a lookup; it is cast directly instead.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      return new ItemHomeTabBinding((ConstraintLayout) rootView, itemHTBg, itemHTIcon, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
