/*
 * Wraps list_item_hire_application_list, a CardView-rooted layout, and exposes the
 * applicant-related child views as final fields. inflate builds the view tree and delegates to
 * bind. bind resolves the children in a fixed order and throws on the first absent one before any
 * instance is made, so a returned binding always has every field set.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotix.wiw.R;

public final class ListItemHireApplicationListBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout applicantConstraints;

    @NonNull
    public final TextView applicantName;

    @NonNull
    public final ImageView clockIcon;

    @NonNull
    public final TextView timeSinceApplied;

    private ListItemHireApplicationListBinding(@NonNull CardView rootView,
                                               @NonNull ConstraintLayout applicantConstraints,
                                               @NonNull TextView applicantName, @NonNull ImageView clockIcon,
                                               @NonNull TextView timeSinceApplied) {
        this.rootView = rootView;
        this.applicantConstraints = applicantConstraints;
        this.applicantName = applicantName;
        this.clockIcon = clockIcon;
        this.timeSinceApplied = timeSinceApplied;
    }

    /**
     * Returns the same CardView as getRoot_2, only typed as View for callers that need no CardView
     * methods.
     */
    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public CardView getRoot_2() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is left
     * detached.
     */
    @NonNull
    public static ListItemHireApplicationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHireApplicationListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false leaves attaching to the
        // addView call below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_hire_application_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHireApplicationListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // id is reassigned before each lookup so that after a break it names the view that was not
        // found; for example, if applicant_name is missing, applicant_constraints has already
        // passed and the exception reports applicant_name.
        missingId: {
            id = R.id.applicant_constraints;
            ConstraintLayout applicantConstraints = rootView.findViewById(id);
            if (applicantConstraints == null) {
                break missingId;
            }

            id = R.id.applicant_name;
            TextView applicantName = rootView.findViewById(id);
            if (applicantName == null) {
                break missingId;
            }

            id = R.id.clock_icon;
            ImageView clockIcon = rootView.findViewById(id);
            if (clockIcon == null) {
                break missingId;
            }

            id = R.id.time_since_applied;
            TextView timeSinceApplied = rootView.findViewById(id);
            if (timeSinceApplied == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a CardView; it
            // runs only after all four children are found.
            return new ListItemHireApplicationListBinding((CardView) rootView, applicantConstraints, applicantName,
                    clockIcon, timeSinceApplied);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
