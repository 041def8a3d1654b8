/*
 * Binds the schedule calendar part of the screen: a calendar widget, left and right arrow images
 * and a nested legend layout under a ConstraintLayout root. bind finds the plain children by id.
 * For the legend, it passes the found view to CalendarDayLegendBinding.bind, so legendLayout is a
 * binding object rather than a view, and its own children are reached through it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;
import com.valnotix.wiw.R;

public final class ScheduleCalendarViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final AppCompatImageView imageviewLeftArrow;

    @NonNull
    public final AppCompatImageView imageviewRightArrow;

    @NonNull
    public final CalendarDayLegendBinding legendLayout;

    private ScheduleCalendarViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CalendarView calendarView, @NonNull AppCompatImageView imageviewLeftArrow,
            @NonNull AppCompatImageView imageviewRightArrow,
            @NonNull CalendarDayLegendBinding legendLayout) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.imageviewLeftArrow = imageviewLeftArrow;
        this.imageviewRightArrow = imageviewRightArrow;
        this.legendLayout = legendLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree with no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached so that bind receives the layout's root, not the parent.
        // Attaching with attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.schedule_calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleCalendarViewBinding bind(@NonNull View rootView) {
        int id;
        // The first missing id, checked in the order calendarView, left arrow, right arrow,
        // legend_layout, stays in id when the block breaks and ends up in the exception.
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.imageview_left_arrow;
            AppCompatImageView imageviewLeftArrow = rootView.findViewById(id);
            if (imageviewLeftArrow == null) {
                break missingId;
            }

            id = R.id.imageview_right_arrow;
            AppCompatImageView imageviewRightArrow = rootView.findViewById(id);
            if (imageviewRightArrow == null) {
                break missingId;
            }

            id = R.id.legend_layout;
            // This is looked up as a plain View because it is only passed on to
            // CalendarDayLegendBinding.bind. Any exception from that call is not caught here and
            // leaves this method.
            View legendLayout = rootView.findViewById(id);
            if (legendLayout == null) {
                break missingId;
            }
            CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ScheduleCalendarViewBinding((ConstraintLayout) rootView, calendarView,
                    imageviewLeftArrow, imageviewRightArrow, binding_legendLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
