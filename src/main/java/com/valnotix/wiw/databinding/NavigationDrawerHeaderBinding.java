/*
 * Holds typed references to the views of the navigation drawer header: a business name text, a
 * round profile image and a profile name text under a RelativeLayout root. Both inflate overloads
 * end in bind, which finds each child once by id, so callers read the final fields instead of
 * searching the tree again.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView navDrawerBusinessName;

    @NonNull
    public final CircleImageView navDrawerProfileImage;

    @NonNull
    public final TextView navDrawerProfileName;

    private NavigationDrawerHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView navDrawerBusinessName, @NonNull CircleImageView navDrawerProfileImage,
            @NonNull TextView navDrawerProfileName) {
        this.rootView = rootView;
        this.navDrawerBusinessName = navDrawerBusinessName;
        this.navDrawerProfileImage = navDrawerProfileImage;
        this.navDrawerProfileName = navDrawerProfileName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the header comes back detached and without LayoutParams from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so the returned root stays the layout's own
        // top view for bind to cast. The parent still supplies LayoutParams, and attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still naming that view, so the
        // exception below reports the first missing id in lookup order.
        missingId: {
            id = R.id.nav_drawer_business_name;
            TextView navDrawerBusinessName = rootView.findViewById(id);
            if (navDrawerBusinessName == null) {
                break missingId;
            }

            id = R.id.nav_drawer_profile_image;
            CircleImageView navDrawerProfileImage = rootView.findViewById(id);
            if (navDrawerProfileImage == null) {
                break missingId;
            }

            id = R.id.nav_drawer_profile_name;
            TextView navDrawerProfileName = rootView.findViewById(id);
            if (navDrawerProfileName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new NavigationDrawerHeaderBinding((RelativeLayout) rootView, navDrawerBusinessName,
                    navDrawerProfileImage, navDrawerProfileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
