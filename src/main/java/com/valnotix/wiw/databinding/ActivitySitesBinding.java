/*
 * Gives typed access to the sites screen layout, whose only bound view is its root LinearLayout.
 * inflate builds the tree from R.layout.activity_sites and hands the root to bind. bind checks it
 * for null, casts it and passes it twice to the private constructor; nothing is looked up by id.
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

public final class ActivitySitesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, set by cast rather than by lookup.
     */
    @NonNull
    public final LinearLayout activitySitesRoot;

    private ActivitySitesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activitySitesRoot) {
        this.rootView = rootView;
        this.activitySitesRoot = activitySitesRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment happens below so the layout root is
        // what gets bound.
        View root = inflater.inflate(R.layout.activity_sites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySitesBinding bind(@NonNull View rootView) {
        // Without this, a null root would pass both casts and be stored; here it fails with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout activitySitesRoot = (LinearLayout) rootView;

        return new ActivitySitesBinding((LinearLayout) rootView, activitySitesRoot);
    }
}
