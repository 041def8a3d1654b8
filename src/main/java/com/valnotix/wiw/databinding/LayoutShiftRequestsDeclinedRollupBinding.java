/*
 * Binds the views of the declined rollup layout to typed fields so callers avoid repeated lookups.
 * inflate builds the view tree and passes its root to bind, or a caller hands an existing root to
 * bind directly. bind finds five required children in a fixed order. It either builds the holder
 * or throws, naming the first id it could not find.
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

public final class LayoutShiftRequestsDeclinedRollupBinding implements ViewBinding {
    /**
     * Kept private; getRoot hands it out typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView declinedArrow;

    @NonNull
    public final AppCompatTextView declinedLabel;

    @NonNull
    public final AppCompatTextView declinedText;

    @NonNull
    public final ConstraintLayout innerDeclinedLayout;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LayoutShiftRequestsDeclinedRollupBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull View bottomDivider, @NonNull ImageView declinedArrow,
                                                     @NonNull AppCompatTextView declinedLabel,
                                                     @NonNull AppCompatTextView declinedText,
                                                     @NonNull ConstraintLayout innerDeclinedLayout) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.declinedArrow = declinedArrow;
        this.declinedLabel = declinedLabel;
        this.declinedText = declinedText;
        this.innerDeclinedLayout = innerDeclinedLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsDeclinedRollupBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsDeclinedRollupBinding inflate(@NonNull final LayoutInflater inflater,
                                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false so the inflated root, not the parent, is returned for bind;
        // a given parent still supplies layout params during inflation.
        final View root = inflater.inflate(R.layout.layout_shift_requests_declined_rollup, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsDeclinedRollupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the missing view's
        // id. For example, with declinedArrow and declinedText both absent, the block stops at
        // declinedArrow and only that name is reported.
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.declinedArrow;
            ImageView declinedArrow = ViewBindings.findChildViewById(rootView, id);
            if (declinedArrow == null) {
                break missingId;
            }

            id = R.id.declinedLabel;
            AppCompatTextView declinedLabel = ViewBindings.findChildViewById(rootView, id);
            if (declinedLabel == null) {
                break missingId;
            }

            id = R.id.declinedText;
            AppCompatTextView declinedText = ViewBindings.findChildViewById(rootView, id);
            if (declinedText == null) {
                break missingId;
            }

            id = R.id.innerDeclinedLayout;
            ConstraintLayout innerDeclinedLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerDeclinedLayout == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new LayoutShiftRequestsDeclinedRollupBinding((ConstraintLayout) rootView, bottomDivider,
                    declinedArrow, declinedLabel, declinedText, innerDeclinedLayout);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
