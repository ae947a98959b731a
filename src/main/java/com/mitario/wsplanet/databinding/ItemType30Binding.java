/*
 * Gives typed access to the views of the item_type30 layout: seven image views, a badge and a text
 * view. The two inflate overloads build the layout and hand its root to bind, which looks up the
 * nine children by id in a fixed order and stores them, with the root, in one immutable object;
 * callers then reach each view through a final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemType30Binding implements ViewBinding {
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
    public final AppCompatImageView iv7;

    /**
     * The badge is a plain ImageView, while iv1 to iv7 are AppCompatImageView; bind and the
     * constructor use the same types.
     */
    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final TextView tv;

    private ItemType30Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iv1,
        @NonNull AppCompatImageView iv2,
        @NonNull AppCompatImageView iv3,
        @NonNull AppCompatImageView iv4,
        @NonNull AppCompatImageView iv5,
        @NonNull AppCompatImageView iv6,
        @NonNull AppCompatImageView iv7,
        @NonNull ImageView ivBadge,
        @NonNull TextView tv
    ) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.ivBadge = ivBadge;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemType30Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemType30Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is always false in this call; the parent only supplies layout params, and the
        // view joins it through addView below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_type30, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemType30Binding bind(@NonNull View rootView) {
        int projectionId = R.id.iv_1;
        // projectionId is set before each of the nine lookups, so breaking out on a null leaves
        // the failed id for the message; if iv_6 is missing, iv_7, iv_badge and tv are never
        // searched.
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
            projectionId = R.id.iv_7;
            AppCompatImageView iv7 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv7 == null) {
                break missingId;
            }
            projectionId = R.id.iv_badge;
            // The lookup's result type follows this variable, so a view of an incompatible class
            // under iv_badge throws ClassCastException at this assignment.
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, projectionId);
            if (ivBadge == null) {
                break missingId;
            }
            projectionId = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, projectionId);
            if (tv == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the cast needs the root to be a
            // ConstraintLayout.
            return new ItemType30Binding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, iv5, iv6, iv7,
                    ivBadge, tv);
        }
        // The resource name of the failed id goes into the message instead of the raw int.
        throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(projectionId)));
    }
}
