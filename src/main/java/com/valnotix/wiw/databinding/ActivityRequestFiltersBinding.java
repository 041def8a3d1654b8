/*
 * Binds the views of the activity_request_filters layout to typed, final public fields, so callers
 * reach each child directly instead of through repeated id lookups. Data flows one way. Either
 * inflate overload builds the view tree with LayoutInflater, optionally attaches it to a parent,
 * and hands the root to bind. bind finds every required child by id under that root and passes
 * them all to the private constructor. An instance is produced only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id, and fields never
 * change after construction.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ActivityRequestFiltersBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and returned by getRoot; bind casts whatever root it is
     * given to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton applyFiltersButton;

    /**
     * Barrier and the Guideline fields are ConstraintLayout helper views; bind looks them up and
     * requires them like any other child, so removing one from the layout makes bind fail.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayout clearFiltersContainer;

    @NonNull
    public final ImageView imageviewLocation;

    @NonNull
    public final ImageView imageviewShiftType;

    @NonNull
    public final ImageView imageviewStatus;

    @NonNull
    public final ImageView imageviewTimeOffType;

    @NonNull
    public final ImageView imageviewUser;

    @NonNull
    public final TextView labelLocations;

    @NonNull
    public final TextView labelShiftType;

    @NonNull
    public final TextView labelStatus;

    @NonNull
    public final TextView labelTimeOffType;

    @NonNull
    public final TextView labelUser;

    @NonNull
    public final Guideline locationGuideline;

    @NonNull
    public final ConstraintLayout locationsContainer;

    @NonNull
    public final AppCompatButton resetFiltersButton;

    @NonNull
    public final ConstraintLayout shiftTypeContainer;

    @NonNull
    public final Guideline shiftTypeGuideline;

    @NonNull
    public final ConstraintLayout statusContainer;

    @NonNull
    public final Guideline statusGuideline;

    @NonNull
    public final AppCompatTextView textviewLocations;

    @NonNull
    public final TextView textviewLocationsCount;

    @NonNull
    public final AppCompatTextView textviewShiftType;

    @NonNull
    public final TextView textviewShiftTypeCount;

    @NonNull
    public final AppCompatTextView textviewStatus;

    /**
     * Typed as AppCompatTextView, unlike the other count views, which are declared as TextView;
     * the view under this id must be that class or a subclass, or the assignment in bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView textviewStatusCount;

    @NonNull
    public final AppCompatTextView textviewTimeOffType;

    @NonNull
    public final TextView textviewTimeOffTypeCount;

    @NonNull
    public final AppCompatTextView textviewUser;

    @NonNull
    public final TextView textviewUserCount;

    @NonNull
    public final ConstraintLayout timeOffTypeContainer;

    @NonNull
    public final Guideline timeOffTypeGuideline;

    /**
     * Not a View but the binding of the nested toolbar layout, built in bind from the view found
     * under the toolbar id; that layout's children are reached through this object.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    @NonNull
    public final ConstraintLayout userContainer;

    @NonNull
    public final Guideline userGuideline;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup returned non-null; no checks are repeated here. Arguments are positional and many
     * share a type (five ImageViews, five Guidelines, several ConstraintLayouts), so swapping two
     * of them in the call from bind would still compile but wire the wrong views to fields.
     */
    private ActivityRequestFiltersBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton applyFiltersButton, @NonNull Barrier barrier,
            @NonNull LinearLayout clearFiltersContainer, @NonNull ImageView imageviewLocation,
            @NonNull ImageView imageviewShiftType, @NonNull ImageView imageviewStatus,
            @NonNull ImageView imageviewTimeOffType, @NonNull ImageView imageviewUser,
            @NonNull TextView labelLocations, @NonNull TextView labelShiftType,
            @NonNull TextView labelStatus, @NonNull TextView labelTimeOffType,
            @NonNull TextView labelUser, @NonNull Guideline locationGuideline,
            @NonNull ConstraintLayout locationsContainer,
            @NonNull AppCompatButton resetFiltersButton,
            @NonNull ConstraintLayout shiftTypeContainer, @NonNull Guideline shiftTypeGuideline,
            @NonNull ConstraintLayout statusContainer, @NonNull Guideline statusGuideline,
            @NonNull AppCompatTextView textviewLocations, @NonNull TextView textviewLocationsCount,
            @NonNull AppCompatTextView textviewShiftType, @NonNull TextView textviewShiftTypeCount,
            @NonNull AppCompatTextView textviewStatus, @NonNull AppCompatTextView textviewStatusCount,
            @NonNull AppCompatTextView textviewTimeOffType, @NonNull TextView textviewTimeOffTypeCount,
            @NonNull AppCompatTextView textviewUser, @NonNull TextView textviewUserCount,
            @NonNull ConstraintLayout timeOffTypeContainer,
            @NonNull Guideline timeOffTypeGuideline, @NonNull ToolbarDefaultBinding toolbar,
            @NonNull ConstraintLayout userContainer, @NonNull Guideline userGuideline) {
        this.rootView = rootView;
        this.applyFiltersButton = applyFiltersButton;
        this.barrier = barrier;
        this.clearFiltersContainer = clearFiltersContainer;
        this.imageviewLocation = imageviewLocation;
        this.imageviewShiftType = imageviewShiftType;
        this.imageviewStatus = imageviewStatus;
        this.imageviewTimeOffType = imageviewTimeOffType;
        this.imageviewUser = imageviewUser;
        this.labelLocations = labelLocations;
        this.labelShiftType = labelShiftType;
        this.labelStatus = labelStatus;
        this.labelTimeOffType = labelTimeOffType;
        this.labelUser = labelUser;
        this.locationGuideline = locationGuideline;
        this.locationsContainer = locationsContainer;
        this.resetFiltersButton = resetFiltersButton;
        this.shiftTypeContainer = shiftTypeContainer;
        this.shiftTypeGuideline = shiftTypeGuideline;
        this.statusContainer = statusContainer;
        this.statusGuideline = statusGuideline;
        this.textviewLocations = textviewLocations;
        this.textviewLocationsCount = textviewLocationsCount;
        this.textviewShiftType = textviewShiftType;
        this.textviewShiftTypeCount = textviewShiftTypeCount;
        this.textviewStatus = textviewStatus;
        this.textviewStatusCount = textviewStatusCount;
        this.textviewTimeOffType = textviewTimeOffType;
        this.textviewTimeOffTypeCount = textviewTimeOffTypeCount;
        this.textviewUser = textviewUser;
        this.textviewUserCount = textviewUserCount;
        this.timeOffTypeContainer = timeOffTypeContainer;
        this.timeOffTypeGuideline = timeOffTypeGuideline;
        this.toolbar = toolbar;
        this.userContainer = userContainer;
        this.userGuideline = userGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, the same object on every call.
        return rootView;
    }

    @NonNull
    public static ActivityRequestFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; with a null parent LayoutInflater has nothing
        // to build layout params from, so the root's layout_ attributes go unused until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it; a null
     * parent is fine when attachToParent is false.
     */
    @NonNull
    public static ActivityRequestFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent build layout params from the
        // root's layout_ attributes while still returning the root itself rather than the parent,
        // which is what bind needs; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_request_filters, parent, false);
        // The view is added before bind runs, so if a required child is missing the exception is
        // thrown after the root is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from a root already inflated from this layout. Each child is searched for
     * among rootView's descendants in a fixed order, and all of them must exist; the root itself
     * must be a ConstraintLayout.
     */
    @NonNull
    public static ActivityRequestFiltersBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported below.
        int id;
        missingId: {
            // Lookup order decides which id is reported: if both barrier and labelUser were
            // absent, barrier is checked first, so its name appears in the exception.
            id = R.id.applyFiltersButton;
            // The expected class comes from the declared variable. findChildViewById returns null
            // when no descendant has the id, or when rootView is not a ViewGroup, in which case
            // this first check already fails. A view of another class under this id causes a
            // ClassCastException on assignment rather than a null.
            AppCompatButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
            if (applyFiltersButton == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.clearFiltersContainer;
            LinearLayout clearFiltersContainer = ViewBindings.findChildViewById(rootView, id);
            if (clearFiltersContainer == null) {
                break missingId;
            }

            id = R.id.imageviewLocation;
            ImageView imageviewLocation = ViewBindings.findChildViewById(rootView, id);
            if (imageviewLocation == null) {
                break missingId;
            }

            id = R.id.imageviewShiftType;
            ImageView imageviewShiftType = ViewBindings.findChildViewById(rootView, id);
            if (imageviewShiftType == null) {
                break missingId;
            }

            id = R.id.imageviewStatus;
            ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageviewStatus == null) {
                break missingId;
            }

            id = R.id.imageviewTimeOffType;
            ImageView imageviewTimeOffType = ViewBindings.findChildViewById(rootView, id);
            if (imageviewTimeOffType == null) {
                break missingId;
            }

            id = R.id.imageviewUser;
            ImageView imageviewUser = ViewBindings.findChildViewById(rootView, id);
            if (imageviewUser == null) {
                break missingId;
            }

            id = R.id.labelLocations;
            TextView labelLocations = ViewBindings.findChildViewById(rootView, id);
            if (labelLocations == null) {
                break missingId;
            }

            id = R.id.labelShiftType;
            TextView labelShiftType = ViewBindings.findChildViewById(rootView, id);
            if (labelShiftType == null) {
                break missingId;
            }

            id = R.id.labelStatus;
            TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
            if (labelStatus == null) {
                break missingId;
            }

            id = R.id.labelTimeOffType;
            TextView labelTimeOffType = ViewBindings.findChildViewById(rootView, id);
            if (labelTimeOffType == null) {
                break missingId;
            }

            id = R.id.labelUser;
            TextView labelUser = ViewBindings.findChildViewById(rootView, id);
            if (labelUser == null) {
                break missingId;
            }

            id = R.id.locationGuideline;
            Guideline locationGuideline = ViewBindings.findChildViewById(rootView, id);
            if (locationGuideline == null) {
                break missingId;
            }

            id = R.id.locationsContainer;
            ConstraintLayout locationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationsContainer == null) {
                break missingId;
            }

            id = R.id.resetFiltersButton;
            AppCompatButton resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
            if (resetFiltersButton == null) {
                break missingId;
            }

            id = R.id.shiftTypeContainer;
            ConstraintLayout shiftTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (shiftTypeContainer == null) {
                break missingId;
            }

            id = R.id.shiftTypeGuideline;
            Guideline shiftTypeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (shiftTypeGuideline == null) {
                break missingId;
            }

            id = R.id.statusContainer;
            ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.statusGuideline;
            Guideline statusGuideline = ViewBindings.findChildViewById(rootView, id);
            if (statusGuideline == null) {
                break missingId;
            }

            id = R.id.textviewLocations;
            AppCompatTextView textviewLocations = ViewBindings.findChildViewById(rootView, id);
            if (textviewLocations == null) {
                break missingId;
            }

            id = R.id.textviewLocationsCount;
            TextView textviewLocationsCount = ViewBindings.findChildViewById(rootView, id);
            if (textviewLocationsCount == null) {
                break missingId;
            }

            id = R.id.textviewShiftType;
            AppCompatTextView textviewShiftType = ViewBindings.findChildViewById(rootView, id);
            if (textviewShiftType == null) {
                break missingId;
            }

            id = R.id.textviewShiftTypeCount;
            TextView textviewShiftTypeCount = ViewBindings.findChildViewById(rootView, id);
            if (textviewShiftTypeCount == null) {
                break missingId;
            }

            id = R.id.textviewStatus;
            AppCompatTextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
            if (textviewStatus == null) {
                break missingId;
            }

            id = R.id.textviewStatusCount;
            // Looked up as AppCompatTextView to match its field; the other count views are fetched
            // as TextView.
            AppCompatTextView textviewStatusCount = ViewBindings.findChildViewById(rootView, id);
            if (textviewStatusCount == null) {
                break missingId;
            }

            id = R.id.textviewTimeOffType;
            AppCompatTextView textviewTimeOffType = ViewBindings.findChildViewById(rootView, id);
            if (textviewTimeOffType == null) {
                break missingId;
            }

            id = R.id.textviewTimeOffTypeCount;
            TextView textviewTimeOffTypeCount = ViewBindings.findChildViewById(rootView, id);
            if (textviewTimeOffTypeCount == null) {
                break missingId;
            }

            id = R.id.textviewUser;
            AppCompatTextView textviewUser = ViewBindings.findChildViewById(rootView, id);
            if (textviewUser == null) {
                break missingId;
            }

            id = R.id.textviewUserCount;
            TextView textviewUserCount = ViewBindings.findChildViewById(rootView, id);
            if (textviewUserCount == null) {
                break missingId;
            }

            id = R.id.timeOffTypeContainer;
            ConstraintLayout timeOffTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeOffTypeContainer == null) {
                break missingId;
            }

            id = R.id.timeOffTypeGuideline;
            Guideline timeOffTypeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (timeOffTypeGuideline == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because only the nested layout's root is needed here;
            // ToolbarDefaultBinding.bind resolves that layout's own typed children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs at this point, before userContainer and userGuideline are
            // checked, so any failure it raises surfaces before theirs.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            id = R.id.userContainer;
            ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            id = R.id.userGuideline;
            Guideline userGuideline = ViewBindings.findChildViewById(rootView, id);
            if (userGuideline == null) {
                break missingId;
            }

            // Reached only when every lookup above was non-null. The cast of rootView happens
            // here, after all lookups, so a ViewGroup root of another class fails with a
            // ClassCastException only once every child has been found.
            return new ActivityRequestFiltersBinding((ConstraintLayout) rootView, applyFiltersButton,
                    barrier, clearFiltersContainer, imageviewLocation, imageviewShiftType,
                    imageviewStatus, imageviewTimeOffType, imageviewUser, labelLocations,
                    labelShiftType, labelStatus, labelTimeOffType, labelUser, locationGuideline,
                    locationsContainer, resetFiltersButton, shiftTypeContainer, shiftTypeGuideline,
                    statusContainer, statusGuideline, textviewLocations, textviewLocationsCount,
                    textviewShiftType, textviewShiftTypeCount, textviewStatus, textviewStatusCount,
                    textviewTimeOffType, textviewTimeOffTypeCount, textviewUser, textviewUserCount,
                    timeOffTypeContainer, timeOffTypeGuideline, binding_toolbar, userContainer,
                    userGuideline);
        }
        // Reached only through a break, with id holding the id of the first missing child;
        // getResourceName turns it into the package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a thrown NullPointerException carrying the resource name; bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
