/*
 * Gives typed access to the views of the item_type24 layout: five image views, a badge and a text
 * view. Both inflate overloads build the layout and give its root to bind, which finds the seven
 * children by id in a fixed order and stores them with the root in one immutable object.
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

public final class ItemType24Binding implements ViewBinding {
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
     * The badge is a plain ImageView while the five icons are AppCompatImageView; bind's local and
     * the constructor parameter use the same type.
     */
    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final TextView tv;

    private ItemType24Binding(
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
    public static ItemType24Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemType24Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is false, so the parent only provides layout params; addView below runs only for
        // attachToParent true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_type24, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemType24Binding bind(@NonNull View rootView) {
        int projectionId = R.id.iv_1;
        // Each step sets projectionId before searching, so any null breaks out with the id that
        // failed; if iv_3 is missing, iv_4 onward are never searched and the message names iv_3.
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
            // The lookup's return type follows this variable, so a view of an incompatible class
            // under iv_badge throws ClassCastException here.
            ImageView ivBadge = ViewBindings.findChildViewById(rootView, projectionId);
            if (ivBadge == null) {
                break missingId;
            }
            projectionId = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, projectionId);
            if (tv == null) {
                break missingId;
            }

            // Only reached when all seven lookups found a view; the cast needs the root to be a
            // ConstraintLayout.
            return new ItemType24Binding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, iv5, ivBadge, tv);
        }
        // getResourceName turns the failed int id into its name for the message.
        throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(projectionId)));
    }
}
