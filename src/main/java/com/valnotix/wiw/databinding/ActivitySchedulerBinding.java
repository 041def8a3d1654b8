/*
 * Gives typed access to the scheduler layout: an add-shift FloatingActionButton, a
 * ScheduleCalendarView, a ViewPager and a FontTabLayout under a ConstraintLayout root. inflate
 * builds the tree from R.layout.activity_scheduler and hands the root to bind. bind looks up the
 * four views in that order and passes them with the cast root to the private constructor. The
 * first missing one ends the search with a NullPointerException naming its id.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnotix.wiw.R;
import com.valnotix.wiw.scheduler.schedule.ScheduleCalendarView;
import com.valnotix.wiw.util.FontTabLayout;

public final class ActivitySchedulerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FloatingActionButton addShiftFab;
    /**
     * The view found under R.id.calendar must be a ScheduleCalendarView. findViewById returns its
     * result through a generic type, so a view of another type fails with ClassCastException at
     * the assignment, not as a missing view.
     */
    @NonNull
    public final ScheduleCalendarView calendar;
    @NonNull
    public final ViewPager schedulePager;
    @NonNull
    public final FontTabLayout tabs;

    private ActivitySchedulerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addShiftFab, @NonNull ScheduleCalendarView calendar,
            @NonNull ViewPager schedulePager, @NonNull FontTabLayout tabs) {
        this.rootView = rootView;
        this.addShiftFab = addShiftFab;
        this.calendar = calendar;
        this.schedulePager = schedulePager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, so the layout root is
        // returned and bound.
        View root = inflater.inflate(R.layout.activity_scheduler, parent, false);
        // True requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchedulerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through a break skips the return and goes to the exception below. id
        // then holds the id of the view that was not found.
        missingId: {
            id = R.id.addShiftFab;
            FloatingActionButton addShiftFab = rootView.findViewById(id);
            if (addShiftFab == null) {
                break missingId;
            }

            id = R.id.calendar;
            ScheduleCalendarView calendar = rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.schedulePager;
            ViewPager schedulePager = rootView.findViewById(id);
            if (schedulePager == null) {
                break missingId;
            }

            // Lookups search only this root's subtree, so sharing the tabs id with other layouts
            // causes no clash.
            id = R.id.tabs;
            FontTabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // The root is cast only after every lookup passes. A missing view is thus reported
            // before a root that is not a ConstraintLayout.
            return new ActivitySchedulerBinding((ConstraintLayout) rootView, addShiftFab, calendar,
                    schedulePager, tabs);
        }
        // Turns the failed numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
