/*
 * Binds navigation_drawer_badge into an existing parent. inflate adds the badge layout directly to
 * the parent and then binds against that parent, so the binding's root is the parent rather than a
 * view of its own.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnotix.wiw.R;

import java.util.Objects;

public final class NavigationDrawerBadgeBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView navDrawerBadge;

    private NavigationDrawerBadgeBinding(@NonNull View rootView, @NonNull TextView navDrawerBadge) {
        this.rootView = rootView;
        this.navDrawerBadge = navDrawerBadge;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationDrawerBadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException whose message is "parent", before
        // any inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the content to parent. bind then searches the whole
        // parent, so if parent already holds a view with ID nav_drawer_badge, findViewById may
        // return that one.
        inflater.inflate(R.layout.navigation_drawer_badge, parent);
        return bind(parent);
    }

    @NonNull
    public static NavigationDrawerBadgeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.nav_drawer_badge;
            TextView navDrawerBadge = rootView.findViewById(id);
            if (navDrawerBadge == null) {
                break missingId;
            }

            return new NavigationDrawerBadgeBinding(rootView, navDrawerBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
