/*
 * Gives code typed access to the views of the hire form layout, so each widget is reached through
 * a final field instead of repeated lookups. The inflate overloads build the tree from
 * R.layout.activity_hire_form and pass its root to bind. bind finds each required child by id,
 * wraps the toolbar view in its own ToolbarDefaultBinding, and passes everything to the private
 * constructor. Because of that path, an instance exists only when every lookup has succeeded.
 * After that its fields never change.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

/**
 * Each field refers to a view inside the tree whose root getRoot returns, so the binding stays
 * valid only as long as that tree is in use.
 */
public final class ActivityHireFormBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot; it is the same object as rootHireForm.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView baseRateHeader;
    @NonNull
    public final ConstraintLayout baseRateLayout;
    @NonNull
    public final AppCompatEditText baseRateText;
    @NonNull
    public final AppCompatImageView calendarIcon;
    @NonNull
    public final TextView hireDesc;
    @NonNull
    public final TextView hireHeader;
    @NonNull
    public final AppCompatImageView notepadIcon;
    @NonNull
    public final AppCompatTextView positionHeader;
    @NonNull
    public final AppCompatImageView positionIcon;
    @NonNull
    public final ConstraintLayout positionLayout;
    @NonNull
    public final AppCompatTextView positionText;
    /**
     * Refers to the root itself, not to a child: bind sets it by casting rootView rather than by
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootHireForm;
    @NonNull
    public final AppCompatTextView sendEmailText;
    @NonNull
    public final SwitchCompat sendEmailToggle;
    @NonNull
    public final AppCompatTextView startDateHeader;
    @NonNull
    public final ConstraintLayout startDateLayout;
    @NonNull
    public final AppCompatTextView startDateText;
    /**
     * A nested binding over the toolbar's own views rather than the raw View, so its children are
     * reached as toolbar.someField.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * Private, so bind is the only way to build one. The arguments are stored as given, with no
     * checks of their own.
     */
    private ActivityHireFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView baseRateHeader, @NonNull ConstraintLayout baseRateLayout,
            @NonNull AppCompatEditText baseRateText, @NonNull AppCompatImageView calendarIcon,
            @NonNull TextView hireDesc, @NonNull TextView hireHeader,
            @NonNull AppCompatImageView notepadIcon, @NonNull AppCompatTextView positionHeader,
            @NonNull AppCompatImageView positionIcon, @NonNull ConstraintLayout positionLayout,
            @NonNull AppCompatTextView positionText, @NonNull ConstraintLayout rootHireForm,
            @NonNull AppCompatTextView sendEmailText, @NonNull SwitchCompat sendEmailToggle,
            @NonNull AppCompatTextView startDateHeader, @NonNull ConstraintLayout startDateLayout,
            @NonNull AppCompatTextView startDateText, @NonNull ToolbarDefaultBinding toolbar) {
        this.rootView = rootView;
        this.baseRateHeader = baseRateHeader;
        this.baseRateLayout = baseRateLayout;
        this.baseRateText = baseRateText;
        this.calendarIcon = calendarIcon;
        this.hireDesc = hireDesc;
        this.hireHeader = hireHeader;
        this.notepadIcon = notepadIcon;
        this.positionHeader = positionHeader;
        this.positionIcon = positionIcon;
        this.positionLayout = positionLayout;
        this.positionText = positionText;
        this.rootHireForm = rootHireForm;
        this.sendEmailText = sendEmailText;
        this.sendEmailToggle = sendEmailToggle;
        this.startDateHeader = startDateHeader;
        this.startDateLayout = startDateLayout;
        this.startDateText = startDateText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent, the root gets no layout params from one and is added
     * to nothing.
     */
    @NonNull
    public static ActivityHireFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHireFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from its
        // layout_ attributes. Attaching is left to the step below so that the returned view is the
        // layout root; asking the inflater to attach would return the parent instead.
        View root = inflater.inflate(R.layout.activity_hire_form, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a lookup failure throws while the root is already inside
        // the parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout with every listed id in its subtree. findViewById
     * searches the view itself and all its descendants, not just direct children.
     */
    @NonNull
    public static ActivityHireFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each lookup assigns id, then leaves this labelled block on null. Only the full run
        // reaches the return inside it. Checks follow field order and stop at the first miss: if
        // both baseRateHeader and toolbar are absent, only baseRateHeader is reported.
        missingId: {
            id = R.id.baseRateHeader;
            AppCompatTextView baseRateHeader = rootView.findViewById(id);
            if (baseRateHeader == null) {
                break missingId;
            }

            id = R.id.baseRateLayout;
            ConstraintLayout baseRateLayout = rootView.findViewById(id);
            if (baseRateLayout == null) {
                break missingId;
            }

            id = R.id.baseRateText;
            AppCompatEditText baseRateText = rootView.findViewById(id);
            if (baseRateText == null) {
                break missingId;
            }

            id = R.id.calendarIcon;
            AppCompatImageView calendarIcon = rootView.findViewById(id);
            if (calendarIcon == null) {
                break missingId;
            }

            id = R.id.hire_desc;
            TextView hireDesc = rootView.findViewById(id);
            if (hireDesc == null) {
                break missingId;
            }

            id = R.id.hire_header;
            TextView hireHeader = rootView.findViewById(id);
            if (hireHeader == null) {
                break missingId;
            }

            id = R.id.notepadIcon;
            AppCompatImageView notepadIcon = rootView.findViewById(id);
            if (notepadIcon == null) {
                break missingId;
            }

            id = R.id.positionHeader;
            AppCompatTextView positionHeader = rootView.findViewById(id);
            if (positionHeader == null) {
                break missingId;
            }

            id = R.id.positionIcon;
            AppCompatImageView positionIcon = rootView.findViewById(id);
            if (positionIcon == null) {
                break missingId;
            }

            id = R.id.positionLayout;
            ConstraintLayout positionLayout = rootView.findViewById(id);
            if (positionLayout == null) {
                break missingId;
            }

            id = R.id.positionText;
            AppCompatTextView positionText = rootView.findViewById(id);
            if (positionText == null) {
                break missingId;
            }

            // No lookup here, since the root is this view. A root that is not a ConstraintLayout
            // throws ClassCastException at this cast before the remaining lookups run. In that
            // case a missing sendEmailText is never reported.
            ConstraintLayout rootHireForm = (ConstraintLayout) rootView;

            id = R.id.sendEmailText;
            AppCompatTextView sendEmailText = rootView.findViewById(id);
            if (sendEmailText == null) {
                break missingId;
            }

            id = R.id.sendEmailToggle;
            SwitchCompat sendEmailToggle = rootView.findViewById(id);
            if (sendEmailToggle == null) {
                break missingId;
            }

            id = R.id.startDateHeader;
            AppCompatTextView startDateHeader = rootView.findViewById(id);
            if (startDateHeader == null) {
                break missingId;
            }

            id = R.id.startDateLayout;
            ConstraintLayout startDateLayout = rootView.findViewById(id);
            if (startDateLayout == null) {
                break missingId;
            }

            id = R.id.startDateText;
            AppCompatTextView startDateText = rootView.findViewById(id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as View because only its children matter here; the toolbar binding below does
            // its own lookups inside it.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception from this nested bind leaves this method directly, since it does not
            // go through the missingId break.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            // The same root object is passed twice, once as rootView and once as rootHireForm.
            return new ActivityHireFormBinding((ConstraintLayout) rootView, baseRateHeader,
                    baseRateLayout, baseRateText, calendarIcon, hireDesc, hireHeader, notepadIcon,
                    positionHeader, positionIcon, positionLayout, positionText, rootHireForm,
                    sendEmailText, sendEmailToggle, startDateHeader, startDateLayout, startDateText,
                    binding_toolbar);
        }
        // Reached only through a break. The numeric id becomes its full resource name for the
        // message, e.g. "com.valnotix.wiw:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
