/*
 * Gives typed access to the views of the activity_shift_request_detail layout, so callers read
 * fields instead of looking views up by id. Both inflate methods build the view tree from the
 * layout and pass its root to bind. bind can also be called on a tree that already exists. bind
 * looks up each required view in a fixed order and wraps each included sub-layout in that
 * sub-layout's own binding class. It then returns one fully populated instance, or throws for the
 * first view it cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

/**
 * Every field is final and is set only by the private constructor, which only bind calls after all
 * lookups succeed, so a returned instance has no null fields.
 */
public final class ActivityShiftRequestDetailBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton actionApprove;
    @NonNull
    public final AppCompatButton actionDecline;
    @NonNull
    public final AppCompatButton actionDeny;
    @NonNull
    public final ConstraintLayout actionsLayout;
    /**
     * Fields typed as another binding wrap an included sub-layout; the views inside it are reached
     * through that binding's own fields, not through this class.
     */
    @NonNull
    public final LayoutShiftRequestsBannerBinding bannerLayout;
    @NonNull
    public final LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding coworkersPotentialSwapsRollupLayout;
    @NonNull
    public final ConstraintLayout dataLayout;
    @NonNull
    public final RelativeLayout divider;
    @NonNull
    public final LayoutShiftRequestsOfferedShiftBinding layoutShiftRequestsOfferedShift;
    @NonNull
    public final ThemeAwareLoadingAnimationView lottieLoading;
    @NonNull
    public final LayoutNoDataBinding noDataLayout;
    /**
     * potentialSwapsLayout and yourPotentialSwapsLayout share one binding type but are bound from
     * two different ids, so they are two separate copies of the same sub-layout and are updated
     * independently.
     */
    @NonNull
    public final LayoutShiftRequestsPotentialSwapsBinding potentialSwapsLayout;
    @NonNull
    public final LayoutShiftRequestsPotentialTakersBinding potentialTakersLayout;
    @NonNull
    public final LayoutShiftRequestsPotentialTakersRollupBinding potentialTakersRollupLayout;
    @NonNull
    public final LayoutShiftRequestsPotentialTakersRollupPrivateBinding potentialTakersRollupPrivateLayout;
    /**
     * Returned by getRoot; bind sets rootRequestDetail from the same object, so both fields refer
     * to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootRequestDetail;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ThemeAwareSwipeRefreshLayout swipe;
    @NonNull
    public final ToolbarDefaultBinding toolbar;
    @NonNull
    public final LayoutShiftRequestsUpdatedShiftBinding updatedShiftLayout;
    @NonNull
    public final LayoutShiftRequestsUpdatedShiftsBinding updatedShiftsLayout;
    @NonNull
    public final LayoutShiftRequestsPotentialSwapsBinding yourPotentialSwapsLayout;

    /**
     * Many parameters share a type (three AppCompatButtons, three ConstraintLayouts, two
     * potential-swaps bindings), so swapping two arguments in the call from bind would still
     * compile but would attach views to the wrong fields.
     */
    private ActivityShiftRequestDetailBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatButton actionApprove, @NonNull AppCompatButton actionDecline,
                                              @NonNull AppCompatButton actionDeny, @NonNull ConstraintLayout actionsLayout,
                                              @NonNull LayoutShiftRequestsBannerBinding bannerLayout,
                                              @NonNull LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding coworkersPotentialSwapsRollupLayout,
                                              @NonNull ConstraintLayout dataLayout, @NonNull RelativeLayout divider,
                                              @NonNull LayoutShiftRequestsOfferedShiftBinding layoutShiftRequestsOfferedShift,
                                              @NonNull ThemeAwareLoadingAnimationView lottieLoading,
                                              @NonNull LayoutNoDataBinding noDataLayout,
                                              @NonNull LayoutShiftRequestsPotentialSwapsBinding potentialSwapsLayout,
                                              @NonNull LayoutShiftRequestsPotentialTakersBinding potentialTakersLayout,
                                              @NonNull LayoutShiftRequestsPotentialTakersRollupBinding potentialTakersRollupLayout,
                                              @NonNull LayoutShiftRequestsPotentialTakersRollupPrivateBinding potentialTakersRollupPrivateLayout,
                                              @NonNull ConstraintLayout rootRequestDetail, @NonNull NestedScrollView scrollView,
                                              @NonNull ThemeAwareSwipeRefreshLayout swipe, @NonNull ToolbarDefaultBinding toolbar,
                                              @NonNull LayoutShiftRequestsUpdatedShiftBinding updatedShiftLayout,
                                              @NonNull LayoutShiftRequestsUpdatedShiftsBinding updatedShiftsLayout,
                                              @NonNull LayoutShiftRequestsPotentialSwapsBinding yourPotentialSwapsLayout) {
        this.rootView = rootView;
        this.actionApprove = actionApprove;
        this.actionDecline = actionDecline;
        this.actionDeny = actionDeny;
        this.actionsLayout = actionsLayout;
        this.bannerLayout = bannerLayout;
        this.coworkersPotentialSwapsRollupLayout = coworkersPotentialSwapsRollupLayout;
        this.dataLayout = dataLayout;
        this.divider = divider;
        this.layoutShiftRequestsOfferedShift = layoutShiftRequestsOfferedShift;
        this.lottieLoading = lottieLoading;
        this.noDataLayout = noDataLayout;
        this.potentialSwapsLayout = potentialSwapsLayout;
        this.potentialTakersLayout = potentialTakersLayout;
        this.potentialTakersRollupLayout = potentialTakersRollupLayout;
        this.potentialTakersRollupPrivateLayout = potentialTakersRollupPrivateLayout;
        this.rootRequestDetail = rootRequestDetail;
        this.scrollView = scrollView;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.updatedShiftLayout = updatedShiftLayout;
        this.updatedShiftsLayout = updatedShiftsLayout;
        this.yourPotentialSwapsLayout = yourPotentialSwapsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the top-level view of the inflated layout, the one to attach to a window or a
        // parent.
        return rootView;
    }

    @NonNull
    public static ActivityShiftRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout size attributes are not applied until it is attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShiftRequestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, even when attachToParent is
        // true; parent is still passed so the root gets layout params suited to it, and attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.activity_shift_request_detail, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityShiftRequestDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below, with its id in "id".
        int id;
        // Lookups stop at the first missing view, so the error names only that one even when
        // several are absent.
        missingId:
        {
            id = R.id.actionApprove;
            // findChildViewById returns null rather than throwing when no view has the id, which
            // is what lets each check route to the shared error; its result is cast to the
            // declared type, so a view of another class under this id fails here with a
            // ClassCastException instead.
            AppCompatButton actionApprove = ViewBindings.findChildViewById(rootView, id);
            if (actionApprove == null) {
                break missingId;
            }

            id = R.id.actionDecline;
            AppCompatButton actionDecline = ViewBindings.findChildViewById(rootView, id);
            if (actionDecline == null) {
                break missingId;
            }

            id = R.id.actionDeny;
            AppCompatButton actionDeny = ViewBindings.findChildViewById(rootView, id);
            if (actionDeny == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            // Included layouts are found as plain Views and then handed to their own binding's
            // bind, which resolves the views inside them before this method continues.
            View bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsBannerBinding binding_bannerLayout = LayoutShiftRequestsBannerBinding.bind(bannerLayout);

            id = R.id.coworkersPotentialSwapsRollupLayout;
            View coworkersPotentialSwapsRollupLayout = ViewBindings.findChildViewById(rootView, id);
            if (coworkersPotentialSwapsRollupLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding binding_coworkersPotentialSwapsRollupLayout = LayoutShiftRequestsCoworkersPotentialSwapsRollupBinding.bind(coworkersPotentialSwapsRollupLayout);

            id = R.id.dataLayout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layoutShiftRequestsOfferedShift;
            View layoutShiftRequestsOfferedShift = ViewBindings.findChildViewById(rootView, id);
            if (layoutShiftRequestsOfferedShift == null) {
                break missingId;
            }
            LayoutShiftRequestsOfferedShiftBinding binding_layoutShiftRequestsOfferedShift = LayoutShiftRequestsOfferedShiftBinding.bind(layoutShiftRequestsOfferedShift);

            id = R.id.lottieLoading;
            ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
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

            id = R.id.potentialTakersLayout;
            View potentialTakersLayout = ViewBindings.findChildViewById(rootView, id);
            if (potentialTakersLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsPotentialTakersBinding binding_potentialTakersLayout = LayoutShiftRequestsPotentialTakersBinding.bind(potentialTakersLayout);

            id = R.id.potentialTakersRollupLayout;
            View potentialTakersRollupLayout = ViewBindings.findChildViewById(rootView, id);
            if (potentialTakersRollupLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsPotentialTakersRollupBinding binding_potentialTakersRollupLayout = LayoutShiftRequestsPotentialTakersRollupBinding.bind(potentialTakersRollupLayout);

            id = R.id.potentialTakersRollupPrivateLayout;
            View potentialTakersRollupPrivateLayout = ViewBindings.findChildViewById(rootView, id);
            if (potentialTakersRollupPrivateLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsPotentialTakersRollupPrivateBinding binding_potentialTakersRollupPrivateLayout = LayoutShiftRequestsPotentialTakersRollupPrivateBinding.bind(potentialTakersRollupPrivateLayout);

            // This is not a lookup, since the root itself is this view, so id is left unchanged. A
            // root that is not a ConstraintLayout fails here with a ClassCastException rather than
            // the missing-view error.
            ConstraintLayout rootRequestDetail = (ConstraintLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipe;
            ThemeAwareSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            id = R.id.updatedShiftLayout;
            View updatedShiftLayout = ViewBindings.findChildViewById(rootView, id);
            if (updatedShiftLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsUpdatedShiftBinding binding_updatedShiftLayout = LayoutShiftRequestsUpdatedShiftBinding.bind(updatedShiftLayout);

            id = R.id.updatedShiftsLayout;
            View updatedShiftsLayout = ViewBindings.findChildViewById(rootView, id);
            if (updatedShiftsLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsUpdatedShiftsBinding binding_updatedShiftsLayout = LayoutShiftRequestsUpdatedShiftsBinding.bind(updatedShiftsLayout);

            id = R.id.yourPotentialSwapsLayout;
            View yourPotentialSwapsLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourPotentialSwapsLayout == null) {
                break missingId;
            }
            LayoutShiftRequestsPotentialSwapsBinding binding_yourPotentialSwapsLayout = LayoutShiftRequestsPotentialSwapsBinding.bind(yourPotentialSwapsLayout);

            // Reached only when every lookup has succeeded; rootView is cast again for the private
            // field, giving the same object that rootRequestDetail holds.
            return new ActivityShiftRequestDetailBinding((ConstraintLayout) rootView, actionApprove,
                    actionDecline, actionDeny, actionsLayout, binding_bannerLayout,
                    binding_coworkersPotentialSwapsRollupLayout, dataLayout, divider,
                    binding_layoutShiftRequestsOfferedShift, lottieLoading, binding_noDataLayout,
                    binding_potentialSwapsLayout, binding_potentialTakersLayout,
                    binding_potentialTakersRollupLayout, binding_potentialTakersRollupPrivateLayout,
                    rootRequestDetail, scrollView, swipe, binding_toolbar, binding_updatedShiftLayout,
                    binding_updatedShiftsLayout, binding_yourPotentialSwapsLayout);
        }
        // Reached only through a break, with id still holding the id that was not found;
        // getResourceName turns it into the full resource name, so a missing divider gives a
        // message ending in "id/divider".
        String missingId = rootView.getResources().getResourceName(id);
        // No partly built binding is ever returned, and both inflate methods pass this exception
        // straight to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
