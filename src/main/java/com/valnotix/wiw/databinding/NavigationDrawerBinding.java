/*
 * Wraps navigation_drawer, whose root is a DrawerLayout containing a content frame, a
 * NavigationView, a CoordinatorLayout and a toolbar view. inflate creates the tree and calls bind.
 * bind finds the children in order, wraps the toolbar in its own ToolbarContainerBinding, and
 * builds the instance only after every lookup succeeds.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.valnotix.wiw.R;

public final class NavigationDrawerBinding {
    @NonNull
    private final DrawerLayout drawerRoot;

    @NonNull
    public final FrameLayout drawerContent;

    /**
     * Same object as drawerRoot, filled by casting the root view in bind rather than by an ID
     * lookup.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    /**
     * Despite its name, this is the CoordinatorLayout with ID root_view found inside the drawer;
     * getRoot returns the DrawerLayout instead.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Nested binding built from the toolbar child view by ToolbarContainerBinding.bind.
     */
    @NonNull
    public final ToolbarContainerBinding toolbar;

    private NavigationDrawerBinding(@NonNull DrawerLayout drawerRoot, @NonNull FrameLayout drawerContent,
                                    @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
                                    @NonNull CoordinatorLayout rootView, @NonNull ToolbarContainerBinding toolbar) {
        this.drawerRoot = drawerRoot;
        this.drawerContent = drawerContent;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public DrawerLayout getRoot_2() {
        return drawerRoot;
    }

    @NonNull
    public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationDrawerBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.drawer_content;
            FrameLayout drawerContent = rootView.findViewById(id);
            if (drawerContent == null) {
                break missingId;
            }

            // The cast happens between lookups, so a root that is not a DrawerLayout throws
            // ClassCastException only after drawer_content has been found.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.navigation_view;
            NavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.root_view;
            // Named rootView1 so it does not shadow the rootView parameter, which stays the
            // DrawerLayout passed first to the constructor.
            CoordinatorLayout rootView1 = rootView.findViewById(id);
            if (rootView1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Only the toolbar view itself is null-checked here; its inner views are resolved by
            // ToolbarContainerBinding.bind.
            ToolbarContainerBinding binding_toolbar = ToolbarContainerBinding.bind(toolbar);

            return new NavigationDrawerBinding((DrawerLayout) rootView, drawerContent, drawerLayout, navigationView,
                    rootView1, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
