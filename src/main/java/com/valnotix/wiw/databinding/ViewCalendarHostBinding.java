/*
 * Wraps the calendar host layout: a ConstraintLayout root with a FrameLayout calendar container, a
 * month label, and a legend sub-layout that gets its own CalendarDayLegendBinding. inflate loads
 * the resource and hands the root to bind. bind finds the container, then the legend, then the
 * label, and returns the binding or throws naming the first missing id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewCalendarHostBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout calendarContainer;

    /**
     * Holds the nested binding for the legend sub-layout rather than the legend view itself, so
     * the legend's children are reached through this object.
     */
    public final CalendarDayLegendBinding legendLayout;

    public final TextView monthLabel;

    private ViewCalendarHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout calendarContainer, @NonNull CalendarDayLegendBinding legendLayout,
            @NonNull TextView monthLabel) {
        this.rootView = rootView;
        this.calendarContainer = calendarContainer;
        this.legendLayout = legendLayout;
        this.monthLabel = monthLabel;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     */
    public static @NonNull ViewCalendarHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified layout resource file.
     *
     * @param parent The parent view the inflated view may be attached to
     * @param attachToParent Whether to immediately include the inflated view in the hierarchy
     */
    public static @NonNull ViewCalendarHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so attachToParent
        // true needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.view_calendar_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a new view hierarchy from the existing layout resource file.
     */
    public static @NonNull ViewCalendarHostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendarContainer;
            FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }

            id = R.id.legendLayout;
            // Kept as a plain View because it is only handed to CalendarDayLegendBinding.bind,
            // which builds the typed binding.
            View legendLayout = ViewBindings.findChildViewById(rootView, id);
            if (legendLayout == null) {
                break missingId;
            }
            // The nested bind runs before monthLabel is looked up, so any exception it raises for
            // the legend's own children propagates out before the label is ever checked.
            CalendarDayLegendBinding legendLayoutBinding = CalendarDayLegendBinding.bind(legendLayout);

            id = R.id.monthLabel;
            TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
            if (monthLabel == null) {
                break missingId;
            }

            return new ViewCalendarHostBinding((ConstraintLayout) rootView, calendarContainer,
                legendLayoutBinding, monthLabel);
        }
        // Example: if the container and legend resolve but monthLabel does not, id is
        // R.id.monthLabel and the message ends in "…:id/monthLabel".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
