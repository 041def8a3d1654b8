/*
 * Binds the pending-swaps rollup: an inner ConstraintLayout, two image views, a label and a text,
 * all found under the root and kept as typed public fields. inflate creates the tree from its
 * layout resource, and bind checks the five ids in declaration order, building the holder only
 * once all are present. On the first absent view, bind throws a NullPointerException with that
 * view's resource name, and nothing is returned.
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

public final class LayoutShiftRequestsPendingSwapsRollupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested under the root and separate from rootView; both have the same
     * type, so the two are easy to confuse when editing.
     */
    @NonNull
    public final ConstraintLayout innerPendingSwapsLayout;

    /**
     * pendingSwapsArrow and pendingSwapsArrowImg are separate ImageViews looked up under distinct
     * ids; both must exist for bind to succeed.
     */
    @NonNull
    public final ImageView pendingSwapsArrow;

    @NonNull
    public final ImageView pendingSwapsArrowImg;

    @NonNull
    public final AppCompatTextView pendingSwapsLabel;

    @NonNull
    public final AppCompatTextView pendingSwapsText;

    private LayoutShiftRequestsPendingSwapsRollupBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull ConstraintLayout innerPendingSwapsLayout,
                                                         @NonNull ImageView pendingSwapsArrow,
                                                         @NonNull ImageView pendingSwapsArrowImg,
                                                         @NonNull AppCompatTextView pendingSwapsLabel,
                                                         @NonNull AppCompatTextView pendingSwapsText) {
        this.rootView = rootView;
        this.innerPendingSwapsLayout = innerPendingSwapsLayout;
        this.pendingSwapsArrow = pendingSwapsArrow;
        this.pendingSwapsArrowImg = pendingSwapsArrowImg;
        this.pendingSwapsLabel = pendingSwapsLabel;
        this.pendingSwapsText = pendingSwapsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsPendingSwapsRollupBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsPendingSwapsRollupBinding inflate(@NonNull final LayoutInflater inflater,
                                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.layout_shift_requests_pending_swaps_rollup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsPendingSwapsRollupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.innerPendingSwapsLayout;
            // findChildViewById is generic and returns the type the variable asks for; a view of
            // another class under this id fails with ClassCastException at this assignment rather
            // than with the missing-view error.
            ConstraintLayout innerPendingSwapsLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerPendingSwapsLayout == null) {
                break missingId;
            }

            id = R.id.pendingSwapsArrow;
            ImageView pendingSwapsArrow = ViewBindings.findChildViewById(rootView, id);
            if (pendingSwapsArrow == null) {
                break missingId;
            }

            id = R.id.pendingSwapsArrowImg;
            ImageView pendingSwapsArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (pendingSwapsArrowImg == null) {
                break missingId;
            }

            id = R.id.pendingSwapsLabel;
            AppCompatTextView pendingSwapsLabel = ViewBindings.findChildViewById(rootView, id);
            if (pendingSwapsLabel == null) {
                break missingId;
            }

            id = R.id.pendingSwapsText;
            AppCompatTextView pendingSwapsText = ViewBindings.findChildViewById(rootView, id);
            if (pendingSwapsText == null) {
                break missingId;
            }

            // All five references are non-null here; the root cast assumes a ConstraintLayout
            // root.
            return new LayoutShiftRequestsPendingSwapsRollupBinding((ConstraintLayout) rootView,
                    innerPendingSwapsLayout, pendingSwapsArrow, pendingSwapsArrowImg, pendingSwapsLabel,
                    pendingSwapsText);
        }
        // Example: a root holding every view except pendingSwapsLabel passes three checks, breaks
        // with id set to R.id.pendingSwapsLabel, and the exception names it; pendingSwapsText is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
