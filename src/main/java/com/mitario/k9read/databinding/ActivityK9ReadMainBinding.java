/*
 * Gives the activity_k9_read_main screen typed access to its bottom bar, two tab views and pager.
 * inflate creates the tree and defers to bind, which resolves four required children in order and
 * takes main from the root itself. bind then either builds the binding or throws, naming the first
 * missing id.
 */
package com.mitario.k9read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvoro.base.view.CustomViewPager;
import com.telvoro.base.view.DrawableTextView;
import com.mitario.k9read.R;

/**
 * Binds activity_k9_read_main. The tab views and pager are custom classes from
 * com.telvoro.base.view, and the layout must declare those exact types. A different class under the
 * same id fails with ClassCastException at assignment.
 */
public final class ActivityK9ReadMainBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the same object again in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final DrawableTextView tvListenCenter;

  @NonNull
  public final DrawableTextView tvVideoCenter;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private ActivityK9ReadMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout main,
      @NonNull DrawableTextView tvListenCenter, @NonNull DrawableTextView tvVideoCenter,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.main = main;
    this.tvListenCenter = tvListenCenter;
    this.tvVideoCenter = tvVideoCenter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityK9ReadMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK9ReadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater, so the returned root
    // is the layout's own root; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_k9_read_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityK9ReadMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that returned null, for example R.id.tvVideoCenter when
    // only that view is absent. Control then skips to the exception below.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Cast, not looked up: the layout root must itself be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvListenCenter;
      DrawableTextView tvListenCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvListenCenter == null) {
        break missingId;
      }

      id = R.id.tvVideoCenter;
      DrawableTextView tvVideoCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCenter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityK9ReadMainBinding((ConstraintLayout) rootView, clBottom, main,
          tvListenCenter, tvVideoCenter, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
