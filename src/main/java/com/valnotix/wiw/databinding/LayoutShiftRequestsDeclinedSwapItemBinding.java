/*
 * Holds typed references for a declined swap item: one image view and a nested binding for an
 * included block of shift and user details. bind checks canceledImg first, then finds the included
 * root and passes it to the nested binding's own bind, so the nested holder is built before this
 * one exists. inflate creates the tree and goes through the same bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsDeclinedSwapItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView canceledImg;

    /**
     * A nested holder for the included layout rather than a plain View; its children are reached
     * through this field's own fields.
     */
    @NonNull
    public final LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout;

    private LayoutShiftRequestsDeclinedSwapItemBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull AppCompatImageView canceledImg,
                                                       @NonNull LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout) {
        this.rootView = rootView;
        this.canceledImg = canceledImg;
        this.userDetailsLayout = userDetailsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsDeclinedSwapItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsDeclinedSwapItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                                     @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated detached and attached by hand below, so bind always receives the
        // item's own root even when a parent is given.
        final View root = inflater.inflate(R.layout.layout_shift_requests_declined_swap_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsDeclinedSwapItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.canceledImg;
            AppCompatImageView canceledImg = ViewBindings.findChildViewById(rootView, id);
            if (canceledImg == null) {
                break missingId;
            }

            id = R.id.userDetailsLayout;
            // Looked up as a plain View, since only its presence is checked here; typing its
            // children is left to the nested bind on the next line.
            View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userDetailsLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsShiftAndUserDetailsBinding binding_userDetailsLayout = LayoutShiftRequestsShiftAndUserDetailsBinding.bind(userDetailsLayout);

            // Reached only when both lookups succeeded, so every constructor argument is non-null.
            return new LayoutShiftRequestsDeclinedSwapItemBinding((ConstraintLayout) rootView, canceledImg,
                    binding_userDetailsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
