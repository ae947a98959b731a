/*
 * Gives typed access to the eight child views of the item_type17 layout: six icons, a badge and a
 * text view. Both inflate overloads build the layout and hand its root to bind, which resolves the
 * children by id in a fixed order and stores them with the root in one immutable object, so
 * callers reach each view through a field instead of repeated lookups.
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

public final class ItemType17Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iv1;

    @NonNull
    public final AppCompatImageView iv2;

    @NonNull
    public final AppCompatImageView iv3;

    /**
     * iv4 to iv6 are typed as plain ImageView while iv1 to iv3 are AppCompatImageView; bind's
     * locals and the constructor parameters carry the same types, so changing one means changing
     * the others.
     */
    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView iv5;

    @NonNull
    public final ImageView iv6;

    @NonNull
    public final AppCompatImageView ivBadge;

    @NonNull
    public final TextView tv;

    private ItemType17Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iv1,
        @NonNull AppCompatImageView iv2,
        @NonNull AppCompatImageView iv3,
        @NonNull ImageView iv4,
        @NonNull ImageView iv5,
        @NonNull ImageView iv6,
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
    public static ItemType17Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemType17Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach stays false so the parent only shapes the layout params; the check below adds the
        // view, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_type17, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemType17Binding bind(@NonNull View rootView) {
        int projectionId = R.id.iv_1;
        // Each lookup assigns its id to projectionId first, so on any null the break leaves the id
        // that failed for the message; with iv_4 and tv both absent, only iv_4 is reported because
        // the search stops there.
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
            // findChildViewById returns the type of the receiving variable, so a view of an
            // incompatible class under this id fails with ClassCastException here.
            ImageView iv4 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv4 == null) {
                break missingId;
            }
            projectionId = R.id.iv_5;
            ImageView iv5 = ViewBindings.findChildViewById(rootView, projectionId);
            if (iv5 == null) {
                break missingId;
            }
            projectionId = R.id.iv_6;
            ImageView iv6 = ViewBindings.findChildViewById(rootView, projectionId);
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

            // Reached only when all eight lookups succeeded; the cast needs the root to be a
            // ConstraintLayout.
            return new ItemType17Binding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, iv5, iv6, ivBadge, tv);
        }
        throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(projectionId)));
    }
}
