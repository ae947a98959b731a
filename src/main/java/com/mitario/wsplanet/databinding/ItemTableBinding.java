/*
 * Gives typed access to the views of the item_table layout. The inflate overloads build that
 * layout and pass its root to bind, which finds the image, the status icon and the number text by
 * id and keeps them with the root in one immutable object.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.wsplanet.R;

public final class ItemTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final ImageView selStatus;

    @NonNull
    public final AppCompatTextView tvNum;

    private ItemTableBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView img,
        @NonNull ConstraintLayout layout_2,
        @NonNull ImageView selStatus,
        @NonNull AppCompatTextView tvNum
    ) {
        this.rootView = rootView;
        this.img = img;
        this.layout_2 = layout_2;
        this.selStatus = selStatus;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With a parent but attach false, the inflater derives the root's layout params from that
        // parent without adding it; a true attachToParent then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.item_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableBinding bind(@NonNull View rootView) {
        int projectionId = R.id.img;
        // A failed lookup breaks to the throw below with projectionId still set to the id that was
        // not found.
        missingId: {
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, projectionId);
            if (img == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // before selStatus is searched.
            @NonNull ConstraintLayout layout2 = (ConstraintLayout) rootView;
            projectionId = R.id.selStatus;
            ImageView selStatus = ViewBindings.findChildViewById(rootView, projectionId);
            if (selStatus == null) {
                break missingId;
            }
            projectionId = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, projectionId);
            if (tvNum == null) {
                break missingId;
            }

            return new ItemTableBinding(layout2, img, layout2, selStatus, tvNum);
        }
        // The message carries the resource name of the first missing id; if only tv_num is absent,
        // it names that id.
        throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(projectionId)));
    }
}
