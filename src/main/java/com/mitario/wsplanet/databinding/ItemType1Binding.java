/*
 * Gives typed access to the views of the item_type1 layout: six AppCompat image views, a badge and
 * a text view. The inflate overloads build the layout and pass its root to bind, which looks up
 * each child by id in a fixed order and wraps them with the root in one immutable object; bind
 * alone serves for a root inflated some other way.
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

/**
 * The fields never change after construction: each is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ItemType1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iv1;

    @NonNull
    public final AppCompatImageView iv2;

    @NonNull
    public final AppCompatImageView iv3;

    @NonNull
    public final AppCompatImageView iv4;

    @NonNull
    public final AppCompatImageView iv5;

    @NonNull
    public final AppCompatImageView iv6;

    @NonNull
    public final AppCompatImageView ivBadge;

    @NonNull
    public final TextView tv;

    private ItemType1Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iv1,
        @NonNull AppCompatImageView iv2,
        @NonNull AppCompatImageView iv3,
        @NonNull AppCompatImageView iv4,
        @NonNull AppCompatImageView iv5,
        @NonNull AppCompatImageView iv6,
        @NonNull AppCompatImageView ivBadge,
        @NonNull TextView tv
    ) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.ivBadge = ivBadge;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemType1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemType1Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here; the view is added below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_type1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemType1Binding bind(@NonNull View rootView) {
        int projectionId = R.id.iv_1;
        // projectionId is updated before each lookup, so breaking out on a null leaves the failed
        // id for the message; for example, a missing iv_5 stops the search before iv_6, iv_badge
        // and tv.
        missingId: {
            AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv1 == null) {
                break missingId;
            }
            projectionId = R.id.iv_2;
            AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv2 == null) {
                break missingId;
            }
            projectionId = R.id.iv_3;
            AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv3 == null) {
                break missingId;
            }
            projectionId = R.id.iv_4;
            AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv4 == null) {
                break missingId;
            }
            projectionId = R.id.iv_5;
            AppCompatImageView iv5 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv5 == null) {
                break missingId;
            }
            projectionId = R.id.iv_6;
            AppCompatImageView iv6 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv6 == null) {
                break missingId;
            }
            projectionId = R.id.iv_badge;
            AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, projectionId);
            if (ivBadge == null) {
                break missingId;
            }
            projectionId = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, projectionId);
            if (tv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; rootView and the eight children
            // go in the constructor's parameter order.
            return new ItemType1Binding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, iv5, iv6, ivBadge, tv);
        }
        // The exception text uses the id's resource name rather than its number.
        throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(projectionId)));
    }
}
