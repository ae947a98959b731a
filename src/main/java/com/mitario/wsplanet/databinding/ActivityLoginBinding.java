/*
 * Wraps the view tree of the activity_login layout so code reaches its thirteen child views
 * through typed fields instead of repeated lookups. Instances come only from bind. bind either
 * works on an existing tree or is reached through inflate, which builds the tree from the layout
 * first. bind resolves every child by ID in a fixed order and either returns a fully populated
 * binding or throws naming the first ID it could not find, so a partly filled binding is never
 * returned. The toolbar is held as its own nested LayoutTitleBarBinding rather than as a plain
 * view.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvoro.base.view.DrawableTextView;
import com.mitario.wsplanet.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the supplied
   * view to ConstraintLayout, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView child;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * shows or hides those views together.
   */
  @NonNull
  public final Group groupQr;

  @NonNull
  public final DrawableTextView imgLogin;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final DrawableTextView imgScanLogin;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView qrCodeDesc;

  @NonNull
  public final TextView textView2;

  /**
   * Nested binding for the included title bar, built from the view found under R.id.toolBar.
   */
  @NonNull
  public final LayoutTitleBarBinding toolBar;

  @NonNull
  public final DrawableTextView tvAgree;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final View viewBg;

  /**
   * Private, so every instance has passed the null checks in bind; each field is assigned once
   * here and never changes.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull TextView child, @NonNull Group groupQr, @NonNull DrawableTextView imgLogin,
      @NonNull ImageView imgQrCode, @NonNull DrawableTextView imgScanLogin,
      @NonNull AppCompatImageView logo, @NonNull TextView qrCodeDesc, @NonNull TextView textView2,
      @NonNull LayoutTitleBarBinding toolBar, @NonNull DrawableTextView tvAgree,
      @NonNull TextView userAgreement, @NonNull View viewBg) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.child = child;
    this.groupQr = groupQr;
    this.imgLogin = imgLogin;
    this.imgQrCode = imgQrCode;
    this.imgScanLogin = imgScanLogin;
    this.logo = logo;
    this.qrCodeDesc = qrCodeDesc;
    this.textView2 = textView2;
    this.toolBar = toolBar;
    this.tvAgree = tvAgree;
    this.userAgreement = userAgreement;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root gets no layout params from a
    // container and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here. Inflating with attach true would return the parent instead of the layout
    // root that bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was missing.
    int id;
    // Any missing view breaks out of this block to the error path below; reaching the return means
    // all thirteen lookups succeeded.
    missingId: {
      id = R.id.agreement;
      // Searches the views beneath rootView for this ID; null means the tree has no such view.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.child;
      TextView child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.groupQr;
      Group groupQr = ViewBindings.findChildViewById(rootView, id);
      if (groupQr == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      DrawableTextView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgScanLogin;
      DrawableTextView imgScanLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgScanLogin == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qrCodeDesc;
      TextView qrCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDesc == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View because the title bar is wrapped by its own binding class next.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Built only after the null check, so a missing toolbar is reported here by its ID rather
      // than inside the nested bind.
      LayoutTitleBarBinding binding_toolBar = LayoutTitleBarBinding.bind(toolBar);

      id = R.id.tvAgree;
      DrawableTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, child, groupQr,
          imgLogin, imgQrCode, imgScanLogin, logo, qrCodeDesc, textView2, binding_toolBar, tvAgree,
          userAgreement, viewBg);
    }
    // For example, if agreement is found but child is not, id still holds R.id.child and the
    // message ends with that ID's resource name, in the form package:id/child. Only the first
    // missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
