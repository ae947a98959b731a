/*
 * Binds layout_float_audio, whose root is itself an ImageView, so bind needs no child lookups. The
 * inflate overloads create that view and hand it to bind, which stores it both as the root and as
 * img.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitario.wsplanet.R;

public final class LayoutFloatAudioBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private LayoutFloatAudioBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatAudioBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would pass the casts
    // and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img and getRoot() are the same object; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView img = (ImageView) rootView;

    return new LayoutFloatAudioBinding((ImageView) rootView, img);
  }
}
