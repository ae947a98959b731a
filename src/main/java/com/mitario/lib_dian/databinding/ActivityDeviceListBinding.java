/*
 * Binds the device-list screen layout to a typed object. inflate loads the layout, attaches it to
 * a parent only when asked, and passes the root to bind. bind looks up the single required
 * RecyclerView and throws a NullPointerException naming the missing ID if that view is absent.
 */
package com.mitario.lib_dian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.lib_dian.R;

public final class ActivityDeviceListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvDeviceList;

    private ActivityDeviceListBinding(ConstraintLayout rootView, RecyclerView rvDeviceList) {
        this.rootView = rootView;
        this.rvDeviceList = rvDeviceList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDeviceListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so parent is dereferenced only when a caller asks to
        // attach.
        return inflate(inflater, null, false);
    }

    public static ActivityDeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with false and adds the view by hand afterward, so the returned root is the
        // inflated layout and not the parent.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeviceListBinding bind(View rootView) {
        int id = R.id.rv_device_list;
        RecyclerView rvDeviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvDeviceList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast unchecked, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new ActivityDeviceListBinding((ConstraintLayout) rootView, rvDeviceList);
    }
}
