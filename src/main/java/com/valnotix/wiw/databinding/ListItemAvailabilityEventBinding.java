/*
 * Holds typed references to the views of a list_item_availability_event row: hours and type text,
 * a type icon and a repeat icon, all inside a LinearLayout root. inflate creates the row and
 * delegates to bind. bind finds each child by id and builds the binding, or throws naming the
 * first id it could not find. The root is exposed twice, through getRoot and through
 * rootItemAvailibilityEvent, and both refer to the same view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemAvailabilityEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hours;

    @NonNull
    public final ImageView iconType;

    @NonNull
    public final ImageView repeat;

    @NonNull
    public final LinearLayout rootItemAvailibilityEvent;

    @NonNull
    public final TextView type;

    private ListItemAvailabilityEventBinding(@NonNull LinearLayout rootView, @NonNull TextView hours,
            @NonNull ImageView iconType, @NonNull ImageView repeat,
            @NonNull LinearLayout rootItemAvailibilityEvent, @NonNull TextView type) {
        this.rootView = rootView;
        this.hours = hours;
        this.iconType = iconType;
        this.repeat = repeat;
        this.rootItemAvailibilityEvent = rootItemAvailibilityEvent;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAvailabilityEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAvailabilityEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the row root rather than the parent, because attachment is done separately by
        // addView.
        View root = inflater.inflate(R.layout.list_item_availability_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAvailabilityEventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hours;
            TextView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            // The resource id is icon_type while the field is iconType; the lookup goes by the
            // resource name.
            id = R.id.icon_type;
            ImageView iconType = ViewBindings.findChildViewById(rootView, id);
            if (iconType == null) {
                break missingId;
            }

            id = R.id.repeat;
            ImageView repeat = ViewBindings.findChildViewById(rootView, id);
            if (repeat == null) {
                break missingId;
            }

            // This field is not looked up but taken from the root itself, so it cannot miss. A
            // root that is not a LinearLayout throws ClassCastException instead.
            LinearLayout rootItemAvailibilityEvent = (LinearLayout) rootView;

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            return new ListItemAvailabilityEventBinding((LinearLayout) rootView, hours, iconType,
                    repeat, rootItemAvailibilityEvent, type);
        }
        // If hours, icon_type and repeat exist but type is missing, id holds the type id and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
