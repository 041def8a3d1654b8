/*
 * Gives typed access to the location detail layout, whose only bound view is its root
 * LinearLayout. inflate builds the tree from R.layout.activity_location_detail and hands the root
 * to bind. bind casts it and passes it to the private constructor without looking up any child by
 * id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ActivityLocationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout locationDetailRoot;

    /**
     * Called only from bind, with the same LinearLayout for both arguments.
     */
    private ActivityLocationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout locationDetailRoot) {
        this.rootView = rootView;
        this.locationDetailRoot = locationDetailRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null would be stored in both
        // fields. This turns it into a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout locationDetailRoot = (LinearLayout) rootView;

        return new ActivityLocationDetailBinding((LinearLayout) rootView, locationDetailRoot);
    }
}
