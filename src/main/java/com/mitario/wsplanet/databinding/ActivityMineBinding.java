/*
 * Wraps the view tree of the activity_mine layout, exposing ten image views, three text views and
 * the root itself as typed fields. inflate creates the tree and passes it to bind. bind resolves
 * the children in a fixed order and either returns a complete binding or throws naming the first
 * ID it could not find. main is not searched for: it is the root view cast to ConstraintLayout, so
 * main and getRoot refer to the same object.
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

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAboutSoftware;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCollectionRecord;

  @NonNull
  public final AppCompatImageView ivContactUs;

  @NonNull
  public final AppCompatImageView ivExchangeVip;

  @NonNull
  public final AppCompatImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivHistoryRecord;

  @NonNull
  public final AppCompatImageView ivMineInfo;

  @NonNull
  public final AppCompatImageView ivUserAgreement;

  /**
   * Set from the root view itself rather than from a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipState;

  /**
   * Private; only bind calls it, after every looked-up child has been checked for null.
   */
  private ActivityMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAboutSoftware, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivCollectionRecord,
      @NonNull AppCompatImageView ivContactUs, @NonNull AppCompatImageView ivExchangeVip,
      @NonNull AppCompatImageView ivHeadImg, @NonNull AppCompatImageView ivHistoryRecord,
      @NonNull AppCompatImageView ivMineInfo, @NonNull AppCompatImageView ivUserAgreement,
      @NonNull ConstraintLayout main, @NonNull TextView tvId, @NonNull TextView tvVip,
      @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.ivAboutSoftware = ivAboutSoftware;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCollectionRecord = ivCollectionRecord;
    this.ivContactUs = ivContactUs;
    this.ivExchangeVip = ivExchangeVip;
    this.ivHeadImg = ivHeadImg;
    this.ivHistoryRecord = ivHistoryRecord;
    this.ivMineInfo = ivMineInfo;
    this.ivUserAgreement = ivUserAgreement;
    this.main = main;
    this.tvId = tvId;
    this.tvVip = tvVip;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must attach getRoot to the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // The parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the block, so the error path knows which view
    // was missing.
    int id;
    // A break from here skips the constructor call and goes straight to the exception below.
    missingId: {
      id = R.id.ivAboutSoftware;
      // Searches beneath rootView for the ID; a null result sends control to the error path.
      AppCompatImageView ivAboutSoftware = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutSoftware == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCollectionRecord;
      AppCompatImageView ivCollectionRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionRecord == null) {
        break missingId;
      }

      id = R.id.ivContactUs;
      AppCompatImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.ivExchangeVip;
      AppCompatImageView ivExchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeVip == null) {
        break missingId;
      }

      id = R.id.ivHeadImg;
      AppCompatImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ivHistoryRecord;
      AppCompatImageView ivHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryRecord == null) {
        break missingId;
      }

      id = R.id.ivMineInfo;
      AppCompatImageView ivMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMineInfo == null) {
        break missingId;
      }

      id = R.id.ivUserAgreement;
      AppCompatImageView ivUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreement == null) {
        break missingId;
      }

      // Taken from rootView with no ID lookup, so it cannot trigger the missing-view error. If the
      // root is not a ConstraintLayout, the cast throws a ClassCastException here, before tvId,
      // tvVip and tvVipState are looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipState;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      // rootView effectively goes in twice, once as the private root and once as main.
      return new ActivityMineBinding((ConstraintLayout) rootView, ivAboutSoftware, ivBack, ivBg,
          ivCollectionRecord, ivContactUs, ivExchangeVip, ivHeadImg, ivHistoryRecord, ivMineInfo,
          ivUserAgreement, main, tvId, tvVip, tvVipState);
    }
    // For example, with tvVip absent, id still holds R.id.tvVip and the message reads "Missing
    // required view with ID: " followed by that ID's resource name; a later missing view such as
    // tvVipState is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
