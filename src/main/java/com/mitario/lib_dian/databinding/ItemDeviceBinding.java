/*
 * Binds one device list item layout to a typed object holding four TextViews: description, ID,
 * name and type. inflate loads the layout, attaches it by hand when asked, and passes the root to
 * bind. bind resolves each view in turn and throws as soon as any one of them is absent.
 */
package com.mitario.lib_dian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.lib_dian.R;

public final class ItemDeviceBinding implements ViewBinding {
    public final TextView deviceDescription;
    public final TextView deviceId;
    public final TextView deviceName;
    public final TextView deviceType;
    private final ConstraintLayout rootView;

    private ItemDeviceBinding(ConstraintLayout rootView, TextView deviceDescription, TextView deviceId, TextView deviceName, TextView deviceType) {
        this.rootView = rootView;
        this.deviceDescription = deviceDescription;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view manually keeps the returned root as the item
        // view rather than the parent.
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDeviceBinding bind(View rootView) {
        // The lookups run in a fixed order, and id is reassigned before each one, so after a
        // failure id still holds the ID of the view that failed. For example, if device_name is
        // missing, the first two checks pass, id equals R.id.device_name, and the exception names
        // that resource.
        int id = R.id.device_description;
        TextView deviceDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (deviceDescription != null) {
            id = R.id.device_id;
            TextView deviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceId != null) {
                id = R.id.device_name;
                TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deviceName != null) {
                    id = R.id.device_type;
                    TextView deviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (deviceType != null) {
                        return new ItemDeviceBinding((ConstraintLayout) rootView, deviceDescription, deviceId, deviceName, deviceType);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
