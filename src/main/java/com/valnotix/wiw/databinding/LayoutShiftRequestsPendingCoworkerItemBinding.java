/*
 * Binds a pending coworker item whose single required child is an included user-details layout,
 * wrapped as LayoutShiftRequestsDropUserDetailsBinding. bind finds that include and passes it on,
 * so this holder exists only when the avatar and userName inside it were found as well. inflate
 * builds the tree and ends in bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsPendingCoworkerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested holder; the avatar and name views are its fields.
     */
    @NonNull
    public final LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout;

    private LayoutShiftRequestsPendingCoworkerItemBinding(@NonNull ConstraintLayout rootView,
                                                          @NonNull LayoutShiftRequestsDropUserDetailsBinding userDetailsLayout) {
        this.rootView = rootView;
        this.userDetailsLayout = userDetailsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsPendingCoworkerItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsPendingCoworkerItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is done separately below, so a true attachToParent needs a non-null parent.
        final View root = inflater.inflate(R.layout.layout_shift_requests_pending_coworker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsPendingCoworkerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one id is checked at this level, so a message naming userDetailsLayout means
            // the include itself is missing.
            id = R.id.userDetailsLayout;
            View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userDetailsLayout == null) {
                break missingId;
            }
            // Throws a NullPointerException naming avatar or userName when one is absent inside
            // the include; that error passes straight through this method.
            LayoutShiftRequestsDropUserDetailsBinding binding_userDetailsLayout = LayoutShiftRequestsDropUserDetailsBinding.bind(userDetailsLayout);

            return new LayoutShiftRequestsPendingCoworkerItemBinding((ConstraintLayout) rootView,
                    binding_userDetailsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
