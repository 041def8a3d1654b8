/*
 * Binds a potential-swap list item that carries a concerns icon, a guideline, an overtime chip
 * text, a selection checkbox and an included shift-and-user details block. bind checks the five
 * ids in that order and turns the included root into a
 * LayoutShiftRequestsShiftAndUserDetailsBinding as the last step before building the holder. A
 * missing id stops bind with a NullPointerException naming that id, and both inflate overloads
 * return through bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class LayoutShiftRequestsPotentialSwapItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView concernsIcon;

    /**
     * Held with its fully qualified class name; it is a View like the others and just as required,
     * so removing it from the layout makes bind throw.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final AppCompatTextView overtimeChip;

    /**
     * The checkbox reference is only stored; this class sets no listener and no checked state.
     */
    @NonNull
    public final AppCompatCheckBox selectedCheckBox;

    @NonNull
    public final LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout;

    private LayoutShiftRequestsPotentialSwapItemBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull AppCompatImageView concernsIcon,
                                                        @NonNull androidx.constraintlayout.widget.Guideline guideline,
                                                        @NonNull AppCompatTextView overtimeChip,
                                                        @NonNull AppCompatCheckBox selectedCheckBox,
                                                        @NonNull LayoutShiftRequestsShiftAndUserDetailsBinding userDetailsLayout) {
        this.rootView = rootView;
        this.concernsIcon = concernsIcon;
        this.guideline = guideline;
        this.overtimeChip = overtimeChip;
        this.selectedCheckBox = selectedCheckBox;
        this.userDetailsLayout = userDetailsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShiftRequestsPotentialSwapItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the item is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShiftRequestsPotentialSwapItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                                      @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the item root, which bind
        // requires, whether or not a parent is passed.
        final View root = inflater.inflate(R.layout.layout_shift_requests_potential_swap_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShiftRequestsPotentialSwapItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.concernsIcon;
            AppCompatImageView concernsIcon = ViewBindings.findChildViewById(rootView, id);
            if (concernsIcon == null) {
                break missingId;
            }

            id = R.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.overtimeChip;
            AppCompatTextView overtimeChip = ViewBindings.findChildViewById(rootView, id);
            if (overtimeChip == null) {
                break missingId;
            }

            id = R.id.selectedCheckBox;
            AppCompatCheckBox selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckBox == null) {
                break missingId;
            }

            id = R.id.userDetailsLayout;
            View userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userDetailsLayout == null) {
                break missingId;
            }
            // The nested bind runs last, after all four direct children were found, so it is the
            // only step left between the lookups and the constructor.
            LayoutShiftRequestsShiftAndUserDetailsBinding binding_userDetailsLayout = LayoutShiftRequestsShiftAndUserDetailsBinding.bind(userDetailsLayout);

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here.
            return new LayoutShiftRequestsPotentialSwapItemBinding((ConstraintLayout) rootView, concernsIcon,
                    guideline, overtimeChip, selectedCheckBox, binding_userDetailsLayout);
        }
        // Example: if overtimeChip and selectedCheckBox are both absent, id was last set to
        // R.id.overtimeChip, so the message names only the chip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
