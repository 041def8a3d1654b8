/*
 * Gives typed access to the views of the activity_shift_swap_create layout, following the same
 * steps as the shift request detail binding. inflate builds the tree and hands its root to bind.
 * bind resolves each required view by id in a fixed order and wraps the three included sub-layouts
 * in their own bindings. It then returns one complete instance or throws for the first missing
 * view.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

/**
 * All fields are final and set once by the private constructor, and only bind calls it, so no
 * field of a returned instance is null.
 */
public final class ActivityShiftSwapCreateBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton actionCancel;
    @NonNull
    public final AppCompatButton actionOfferShift;
    @NonNull
    public final ConstraintLayout actionsLayout;
    /**
     * Here dataLayout is a NestedScrollView, a different type from the field with the same name in
     * ActivityShiftRequestDetailBinding.
     */
    @NonNull
    public final NestedScrollView dataLayout;
    @NonNull
    public final RelativeLayout divider;
    @NonNull
    public final ThemeAwareLoadingAnimationView lottieLoading;
    /**
     * The binding holds only the view, not its text, so any typed input is read from message
     * itself.
     */
    @NonNull
    public final AppCompatEditText message;
    @NonNull
    public final LayoutNoDataBinding noDataLayout;
    @NonNull
    public final LayoutShiftRequestsPotentialSwapsBinding potentialSwapsLayout;
    /**
     * rootSwapCreate is set from this same root object in bind, so the two fields refer to one
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootSwapCreate;
    @NonNull
    public final LayoutShiftRequestsShiftDetailsBinding shiftDetailsLayout;
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * The argument order must match the call in bind; the two AppCompatButtons and the two
     * ConstraintLayouts could be swapped without a compile error.
     */
    private ActivityShiftSwapCreateBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatButton actionCancel, @NonNull AppCompatButton actionOfferShift,
                                           @NonNull ConstraintLayout actionsLayout, @NonNull NestedScrollView dataLayout,
                                           @NonNull RelativeLayout divider,
                                           @NonNull ThemeAwareLoadingAnimationView lottieLoading,
                                           @NonNull AppCompatEditText message,
                                           @NonNull LayoutNoDataBinding noDataLayout,
                                           @NonNull LayoutShiftRequestsPotentialSwapsBinding potentialSwapsLayout,
                                           @NonNull ConstraintLayout rootSwapCreate,
                                           @NonNull LayoutShiftRequestsShiftDetailsBinding shiftDetailsLayout,
                                           @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionOfferShift = actionOfferShift;
        this.actionsLayout = actionsLayout;
        this.dataLayout = dataLayout;
        this.divider = divider;
        this.lottieLoading = lottieLoading;
        this.message = message;
        this.noDataLayout = noDataLayout;
        this.potentialSwapsLayout = potentialSwapsLayout;
        this.rootSwapCreate = rootSwapCreate;
        this.shiftDetailsLayout = shiftDetailsLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShiftSwapCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShiftSwapCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false in every case; parent only supplies layout params, and
        // attaching happens through addView below.
        View root = inflater.inflate(R.layout.activity_shift_swap_create, parent, false);
        // Passing true with a null parent fails here, because addView is called on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShiftSwapCreateBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below, with its id in "id".
        int id;
        // The first missing view ends the lookups, so only that id reaches the error message.
        missingId:
        {
            id = R.id.actionCancel;
            AppCompatButton actionCancel = ViewBindings.findChildViewById(rootView, id);
            if (actionCancel == null) {
                break missingId;
            }

            id = R.id.actionOfferShift;
            AppCompatButton actionOfferShift = ViewBindings.findChildViewById(rootView, id);
            if (actionOfferShift == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.dataLayout;
            NestedScrollView dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.lottieLoading;
            ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.message;
            // A view of a different class under this id fails with a ClassCastException at this
            // assignment, not with the missing-view error.
            AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.noDataLayout;
            View noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

            id = R.id.potentialSwapsLayout;
            View potentialSwapsLayout = ViewBindings.findChildViewById(rootView, id);
            if (potentialSwapsLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsPotentialSwapsBinding binding_potentialSwapsLayout = LayoutShiftRequestsPotentialSwapsBinding.bind(potentialSwapsLayout);

            // This takes the root itself rather than searching for it, so id is not updated and a
            // root of another type fails with a ClassCastException.
            ConstraintLayout rootSwapCreate = (ConstraintLayout) rootView;

            id = R.id.shiftDetailsLayout;
            View shiftDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (shiftDetailsLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsShiftDetailsBinding binding_shiftDetailsLayout = LayoutShiftRequestsShiftDetailsBinding.bind(shiftDetailsLayout);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // Reached only after every lookup succeeded; the cast matches the one for
            // rootSwapCreate above.
            return new ActivityShiftSwapCreateBinding((ConstraintLayout) rootView, actionCancel,
                    actionOfferShift, actionsLayout, dataLayout, divider, lottieLoading, message,
                    binding_noDataLayout, binding_potentialSwapsLayout, rootSwapCreate,
                    binding_shiftDetailsLayout, binding_toolbar);
        }
        // id still holds the id whose lookup failed, so a missing message view gives an error
        // ending in "id/message".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
