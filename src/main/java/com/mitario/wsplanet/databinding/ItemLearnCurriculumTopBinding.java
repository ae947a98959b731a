/*
 * Binds the item_learn_curriculum_top layout into one object holding an AppCompatImageView iv,
 * four plain Views line1 to line4, and two TextViews tvNum and tvTime under a ConstraintLayout
 * root. bind checks the seven ids one after another and throws at the first that is missing, so a
 * partial binding is never built. Callers get the binding either from inflate, which inflates and
 * then binds, or by binding a view tree they already hold.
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

public final class ItemLearnCurriculumTopBinding implements ViewBinding {
  private @NonNull final ConstraintLayout rootView;

  public final @NonNull AppCompatImageView iv;

  /**
   * These fields are typed only as View, so any widget type with ids line1 to line4 is accepted;
   * those views are never cast to a subclass.
   */
  public final @NonNull View line1;

  public final @NonNull View line2;

  public final @NonNull View line3;

  public final @NonNull View line4;

  public final @NonNull TextView tvNum;

  public final @NonNull TextView tvTime;

  private ItemLearnCurriculumTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ItemLearnCurriculumTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemLearnCurriculumTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_curriculum_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemLearnCurriculumTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The resource ids tv_num and tv_time map to the camel-case fields tvNum and tvTime.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Seven lookups come before this return, so reaching it means all seven returned non-null
      // views.
      return new ItemLearnCurriculumTopBinding((ConstraintLayout) rootView, iv, line1, line2, line3,
          line4, tvNum, tvTime);
    }
    // id still holds the last attempted lookup. For example, it is R.id.line3 when iv, line1 and
    // line2 were found, and the message then reads "Missing required view with ID: " followed by
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
