/*
 * Gives typed access to the users layout: a root LinearLayout plus a FontTabLayout and a
 * ViewPager, either of which may be absent. inflate builds the tree from R.layout.activity_users
 * and hands the root to bind. bind looks both views up, keeps whatever it finds, including null,
 * and passes them to the private constructor.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.util.FontTabLayout;

public final class ActivityUsersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * May be null, as may userPager, so callers must check before use.
     */
    @Nullable
    public final FontTabLayout tabs;
    @Nullable
    public final ViewPager userPager;

    private ActivityUsersBinding(@NonNull LinearLayout rootView, @Nullable FontTabLayout tabs,
            @Nullable ViewPager userPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.userPager = userPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUsersBinding bind(@NonNull View rootView) {
        // Both views are optional here, so no missing-view check is made
        FontTabLayout tabs = rootView.findViewById(R.id.tabs);

        // A missing pager is stored as null, just like a missing tabs view.
        ViewPager userPager = rootView.findViewById(R.id.user_pager);

        // Only this cast can fail when the views are absent: a root that is not a LinearLayout
        // throws ClassCastException. A null rootView has already failed at the first findViewById.
        return new ActivityUsersBinding((LinearLayout) rootView, tabs, userPager);
    }
}
