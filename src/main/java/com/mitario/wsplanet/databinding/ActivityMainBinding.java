/*
 * Wraps the view tree of the activity_main layout, exposing its nine image views, a tab
 * RecyclerView and a ViewPager2 as typed fields. inflate builds the tree and passes it to bind.
 * bind checks all eleven children in declaration order and either returns a complete binding or
 * throws naming the first missing ID. The root is held as a ConstraintLayout and returned by
 * getRoot.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mitario.wsplanet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID iv_bg; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivPictureBook;

  @NonNull
  public final AppCompatImageView ivTopAudio;

  @NonNull
  public final AppCompatImageView ivTopCard;

  @NonNull
  public final AppCompatImageView ivTopGrade;

  @NonNull
  public final AppCompatImageView ivTopIdiom;

  @NonNull
  public final AppCompatImageView ivTopMine;

  @NonNull
  public final AppCompatImageView ivTopRight;

  @NonNull
  public final AppCompatImageView ivTopVip;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * Found under the ID vp_pager, again renamed to camel case for the field.
   */
  @NonNull
  public final ViewPager2 vpPager;

  /**
   * Private, so instances exist only after bind has confirmed every child is present.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivPictureBook, @NonNull AppCompatImageView ivTopAudio,
      @NonNull AppCompatImageView ivTopCard, @NonNull AppCompatImageView ivTopGrade,
      @NonNull AppCompatImageView ivTopIdiom, @NonNull AppCompatImageView ivTopMine,
      @NonNull AppCompatImageView ivTopRight, @NonNull AppCompatImageView ivTopVip,
      @NonNull RecyclerView rvTab, @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPictureBook = ivPictureBook;
    this.ivTopAudio = ivTopAudio;
    this.ivTopCard = ivTopCard;
    this.ivTopGrade = ivTopGrade;
    this.ivTopIdiom = ivTopIdiom;
    this.ivTopMine = ivTopMine;
    this.ivTopRight = ivTopRight;
    this.ivTopVip = ivTopVip;
    this.rvTab = rvTab;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container
    // and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because inflating with attach true would return the
    // parent, not the layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name whichever ID was tried last.
    int id;
    // Every failed lookup breaks to the error path below; falling through to the return requires
    // all eleven views.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPictureBook;
      AppCompatImageView ivPictureBook = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureBook == null) {
        break missingId;
      }

      id = R.id.ivTopAudio;
      AppCompatImageView ivTopAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAudio == null) {
        break missingId;
      }

      id = R.id.ivTopCard;
      AppCompatImageView ivTopCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCard == null) {
        break missingId;
      }

      id = R.id.ivTopGrade;
      AppCompatImageView ivTopGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGrade == null) {
        break missingId;
      }

      id = R.id.ivTopIdiom;
      AppCompatImageView ivTopIdiom = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIdiom == null) {
        break missingId;
      }

      id = R.id.ivTopMine;
      AppCompatImageView ivTopMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMine == null) {
        break missingId;
      }

      id = R.id.ivTopRight;
      AppCompatImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.ivTopVip;
      AppCompatImageView ivTopVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVip == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      // If this is the only view absent, id holds R.id.vp_pager at the break and the exception
      // message ends with its resource name.
      id = R.id.vp_pager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with a ClassCastException if the layout's root
      // is another type.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivBg, ivPictureBook, ivTopAudio,
          ivTopCard, ivTopGrade, ivTopIdiom, ivTopMine, ivTopRight, ivTopVip, rvTab, vpPager);
    }
    // Turns the numeric ID into its resource name for the message, then throws a
    // NullPointerException; this path returns no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
