/*
 * Wraps the root of a small user-details layout, an avatar image and a name text, in typed fields.
 * bind checks avatar and then userName, throwing a NullPointerException that names the first
 * missing id; both inflate overloads end in bind. LayoutShiftRequestsPendingCoworkerItemBinding
 * reuses this class by passing it the root of its userDetailsLayout include.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsDropUserDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once in the constructor and never reassigned; non-null because bind refuses to build
     * without it.
     */
    @NonNull
    public final ImageView avatar;

    /**
     * Same rule as avatar: assigned once, and bind throws rather than build the holder without it.
     */
    @NonNull
    public final AppCompatTextView userName;

    private LayoutShiftRequestsDropUserDetailsBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ImageView avatar, @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsDropUserDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so attachToParent is false and no container is touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsDropUserDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                                    @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.layout_shift_requests_drop_user_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsDropUserDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.userName;
            AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Both views were found at this point; if the root is not a ConstraintLayout the cast
            // throws ClassCastException rather than the missing-view error.
            return new LayoutShiftRequestsDropUserDetailsBinding((ConstraintLayout) rootView, avatar, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
