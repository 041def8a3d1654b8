/*
 * Gives typed, ready-made access to the views of the list_item_workplace_result layout: the
 * wrapper, join button, address, name, owner and subdomain text views, map image and container.
 * The inflate methods build the layout and pass its root to bind; bind can also be called on a
 * view already inflated from that layout. bind looks up each required child by id in a fixed
 * order, stops at the first one it cannot find, and otherwise passes all of them with the root to
 * the private constructor. Every field is final, so an instance keeps the same views for its whole
 * life.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemWorkplaceResultBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value of getRoot(); it is the same object as
     * workplaceContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutWorkplaceResultWrapper;

    @NonNull
    public final Button requestToJoinButton;

    @NonNull
    public final TextView workplaceAddress;

    @NonNull
    public final LinearLayout workplaceContainer;

    @NonNull
    public final ImageView workplaceMap;

    @NonNull
    public final TextView workplaceName;

    @NonNull
    public final TextView workplaceOwner;

    @NonNull
    public final TextView workplaceSubdomain;

    /**
     * Private, so instances come only from bind, which has already found every argument and
     * checked it is non-null.
     */
    private ListItemWorkplaceResultBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutWorkplaceResultWrapper, @NonNull Button requestToJoinButton,
            @NonNull TextView workplaceAddress, @NonNull LinearLayout workplaceContainer,
            @NonNull ImageView workplaceMap, @NonNull TextView workplaceName, @NonNull TextView workplaceOwner,
            @NonNull TextView workplaceSubdomain) {
        this.rootView = rootView;
        this.layoutWorkplaceResultWrapper = layoutWorkplaceResultWrapper;
        this.requestToJoinButton = requestToJoinButton;
        this.workplaceAddress = workplaceAddress;
        this.workplaceContainer = workplaceContainer;
        this.workplaceMap = workplaceMap;
        this.workplaceName = workplaceName;
        this.workplaceOwner = workplaceOwner;
        this.workplaceSubdomain = workplaceSubdomain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemWorkplaceResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes have no container to build layout
        // params from until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemWorkplaceResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here and attaches by hand below, so that inflate returns the layout's own
        // root rather than the parent, which bind needs; a non-null parent still supplies matching
        // layout params.
        View root = inflater.inflate(R.layout.list_item_workplace_result, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required child that is missing, and
     * ClassCastException if rootView is not a LinearLayout.
     */
    @NonNull
    public static ListItemWorkplaceResultBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block and is reported by its id.
        int id;
        missingId: {
            id = R.id.layout_workplace_result_wrapper;
            LinearLayout layoutWorkplaceResultWrapper = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorkplaceResultWrapper == null) {
                break missingId;
            }

            id = R.id.request_to_join_button;
            Button requestToJoinButton = ViewBindings.findChildViewById(rootView, id);
            if (requestToJoinButton == null) {
                break missingId;
            }

            id = R.id.workplace_address;
            TextView workplaceAddress = ViewBindings.findChildViewById(rootView, id);
            if (workplaceAddress == null) {
                break missingId;
            }

            // The container is the root itself, taken by a cast rather than searched for, so
            // workplaceContainer and getRoot() return the same object.
            LinearLayout workplaceContainer = (LinearLayout) rootView;

            id = R.id.workplace_map;
            ImageView workplaceMap = ViewBindings.findChildViewById(rootView, id);
            if (workplaceMap == null) {
                break missingId;
            }

            id = R.id.workplace_name;
            TextView workplaceName = ViewBindings.findChildViewById(rootView, id);
            if (workplaceName == null) {
                break missingId;
            }

            id = R.id.workplace_owner;
            TextView workplaceOwner = ViewBindings.findChildViewById(rootView, id);
            if (workplaceOwner == null) {
                break missingId;
            }

            id = R.id.workplace_subdomain;
            TextView workplaceSubdomain = ViewBindings.findChildViewById(rootView, id);
            if (workplaceSubdomain == null) {
                break missingId;
            }

            return new ListItemWorkplaceResultBinding((LinearLayout) rootView,
                    layoutWorkplaceResultWrapper, requestToJoinButton, workplaceAddress, workplaceContainer,
                    workplaceMap, workplaceName, workplaceOwner, workplaceSubdomain);
        }
        // id still holds the lookup that failed; a missing map view, for example, gives the
        // message "Missing required view with ID: com.valnotix.wiw:id/workplace_map".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
