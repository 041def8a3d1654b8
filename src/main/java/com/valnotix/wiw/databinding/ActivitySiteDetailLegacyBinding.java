/*
 * Gives typed access to the legacy site detail layout, whose only bound view is its root
 * LinearLayout. inflate builds the tree from R.layout.activity_site_detail_legacy and passes the
 * root to bind. bind checks it for null, casts it and stores it twice through the private
 * constructor; no child is found by id.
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

public final class ActivitySiteDetailLegacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView, set by casting the root rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout siteDetailRoot;

    private ActivitySiteDetailLegacyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout siteDetailRoot) {
        this.rootView = rootView;
        this.siteDetailRoot = siteDetailRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySiteDetailLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySiteDetailLegacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching is done below, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_site_detail_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySiteDetailLegacyBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so this check keeps a null root from being stored; it
        // throws with the message "rootView" instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        LinearLayout siteDetailRoot = (LinearLayout) rootView;

        return new ActivitySiteDetailLegacyBinding((LinearLayout) rootView, siteDetailRoot);
    }
}
