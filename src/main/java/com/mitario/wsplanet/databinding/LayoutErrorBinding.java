/*
 * Holds typed references into layout_error: a root ConstraintLayout, the TextView textView1 and
 * the Button textViewRefresh. The inflate overloads create the view tree and pass its root to
 * bind, which looks up textView1 and then textViewRefresh before building the binding.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Button textViewRefresh;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull Button textViewRefresh) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textViewRefresh = textViewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child: if text_view_1 is absent, text_view_refresh is
    // never searched and the message names text_view_1.
    missingId: {
      id = R.id.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_refresh;
      Button textViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefresh == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a non-ConstraintLayout root
      // surfaces as ClassCastException here.
      return new LayoutErrorBinding((ConstraintLayout) rootView, textView1, textViewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
