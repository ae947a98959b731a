/*
 * Gives typed access to the views of the item_type28 layout: five image views, a badge and a text
 * view. Either inflate overload builds the layout and passes its root to bind, which resolves the
 * seven children by id one after another and keeps them with the root in an immutable object.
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

public final class ItemType28Binding implements ViewBinding {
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

    /**
     * Typed as plain ImageView, unlike the AppCompatImageView icons; the matching local in bind
     * must keep this type.
     */
    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final TextView tv;

    private ItemType28Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iv1,
        @NonNull AppCompatImageView iv2,
        @NonNull AppCompatImageView iv3,
        @NonNull AppCompatImageView iv4,
        @NonNull AppCompatImageView iv5,
        @NonNull ImageView ivBadge,
        @NonNull TextView tv
    ) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.ivBadge = ivBadge;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemType28Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated detached and gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemType28Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, if any, only shapes the root's layout params here; attaching is done by the
        // check below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_type28, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemType28Binding bind(@NonNull View rootView) {
        int projectionId = R.id.iv_1;
        // Before every lookup projectionId takes the id being searched, so a break on null carries
        // that id to the throw; a missing tv, for example, is reported after all six other views
        // were found.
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
            projectionId = R.id.iv_badge;
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, projectionId);
            if (ivBadge == null) {
                break missingId;
            }
            projectionId = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, projectionId);
            if (tv == null) {
                break missingId;
            }

            // Needs the root to be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new ItemType28Binding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, iv5, ivBadge, tv);
        }
        // Reports the first missing view by its resource name, such as the one for iv_badge.
        throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(projectionId)));
    }
}
