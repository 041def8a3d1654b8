/*
 * Gives typed access to the locations screen layout, whose only bound view is its root
 * LinearLayout. inflate builds the tree from R.layout.activity_locations and hands the root to
 * bind. bind checks it for null, casts it and passes it twice to the private constructor; no child
 * views are looked up.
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

public final class ActivityLocationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, set by casting the root rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout activityLocationsRoot;

    private ActivityLocationsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityLocationsRoot) {
        this.rootView = rootView;
        this.activityLocationsRoot = activityLocationsRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching happens below, so the
        // layout root is what bind receives.
        View root = inflater.inflate(R.layout.activity_locations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationsBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass through both casts and be stored; here it fails with
        // the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout activityLocationsRoot = (LinearLayout) rootView;

        return new ActivityLocationsBinding((LinearLayout) rootView, activityLocationsRoot);
    }
}
