/*
 * Shows one week of shifts around the inherited `day` calendar and lets the user page through
 * weeks from the list header. The previous and next buttons move `day` by seven days, and the date
 * label opens a calendar picker bound to this fragment. After each change the date bar is
 * relabelled and the list reloads, and its bounds are the week start and end computed from
 * `mAccount` and `day`. hasAccess then keeps or drops each shift based on the user's supervise
 * right and the application's location filter.
 */
package com.valnotix.wiw.ui.shift.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnotix.core.model.Shift;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.FormatUtils;

import org.joda.time.DateTime;

import java.util.Calendar;

public class SchedulerFragment extends ShiftListFragment {

    public SchedulerFragment() {
        type = TabView.SCHEDULER;
    }

    @Override
    protected void setupHeader() {
        // An empty TextView used only as a spacer header, so the first list row starts 52dp lower;
        // at density 2.0 that is 104 px.
        TextView padding = new TextView(getActivity());
        setDateBarWeekRange(day);
        padding.setHeight((int) (52 * getResources().getDisplayMetrics().density));
        mListView.addHeaderView(padding);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        OnClickListener headerPrevClick = (View v) -> {
            // `day` must change before the label and list refresh, because both read it. Calendar
            // is lenient by default, so a DATE below 1 rolls back into the previous month: the 3rd
            // minus 7 gives -4, which becomes the 27th of a 31-day previous month.
            day.set(Calendar.DATE, day.get(Calendar.DATE) - 7);
            setDateBarWeekRange(day);
            _listRefreshed();
        };

        OnClickListener headerNextClick = (View v) -> {
            // Overflow past the month end rolls forward the same way, so the 28th of a 30-day
            // month plus 7 becomes the 5th of the next month.
            day.set(Calendar.DATE, day.get(Calendar.DATE) + 7);
            setDateBarWeekRange(day);
            _listRefreshed();
        };

        OnClickListener headerCalClick = (View v) -> {
            // The picker gets this fragment and the current `day`, and the dialog is shown under
            // the tag "calendar_dialog" in the activity's fragment manager.
            DialogFragment newFragment =
                    CalendarPickerFragment.newInstance(SchedulerFragment.this, day);
            newFragment.show(getActivity().getSupportFragmentManager(), "calendar_dialog");
        };

        ImageButton btn_prev = (ImageButton) mListViewHeader.findViewById(R.id.button_previous);
        btn_prev.setOnClickListener(headerPrevClick);

        ImageButton btn_next = (ImageButton) mListViewHeader.findViewById(R.id.button_next);
        btn_next.setOnClickListener(headerNextClick);

        TextView dateBar = (TextView) mListViewHeader.findViewById(R.id.textview_date);
        dateBar.setOnClickListener(headerCalClick);

        /*
        * Once the header is laid out, ensures the swipeToRefresh progress spinner
        * appears below the header view
        */
        mListViewHeader.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Only the 24dp is scaled by density, and the measured header height is
                        // already in pixels. With a 150 px header at density 2.0, the spinner
                        // travels from 150 to 198 px and so starts at the header's bottom edge.
                        float finalOffset =
                                mListViewHeader.getMeasuredHeight() + 24
                                        * getResources().getDisplayMetrics().density;

                        mSwipeRefreshLayout.setProgressViewOffset(false,
                                mListViewHeader.getMeasuredHeight(), (int) (finalOffset));

                        // The listener removes itself after the first layout pass, so the offset
                        // is set once. Before API 16 only the older removeGlobalOnLayoutListener
                        // name exists.
                        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            mListViewHeader.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            mListViewHeader.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    @Override
    public String getEmptyMessage() {
        return this.getResources().getString(R.string.no_shifts);
    }

    @Override
    protected DateTime getShiftListStartDate() {
        // The week-start Calendar is turned into a Joda DateTime through epoch millis, so the
        // instant is kept and the zone becomes Joda's default.
        Calendar weekStart = FormatUtils.getWeekStart(mAccount, day);
        return new DateTime(weekStart.getTimeInMillis());
    }

    @Override
    protected DateTime getShiftListEndDate() {
        Calendar weekEnd = FormatUtils.getWeekEnd(mAccount, day);
        return new DateTime(weekEnd.getTimeInMillis());
    }

    @Override
    protected boolean hasAccess(Shift shift) {
        final CynoVioApplication app = (CynoVioApplication) CynoVioApplication.getInstance();
        Long locationId = app.getLocationId();

        boolean userIsAdmin = mUser.canSupervise();
        // Both a null id and 0 count as no location filter.
        boolean hostOrgFilteredByLocation = locationId != null && locationId != 0;

        //possible situations:
        // 1. admin, no location filter:
        //      show all shifts
        // 2. admin, location filter:
        //      show only shifts that match location filter id
        // 3. employee, no location filter:
        //      show published shifts system-wide
        // 4. employee, location filter:
        //      show only published shifts that match location filter id

        if (hostOrgFilteredByLocation) {
            // Worked example: with filter 5, an unpublished shift at location 5 is rejected for an
            // employee and shown to a supervisor.
            boolean locationFilterMatched = shift.getLocationId() == locationId;
            if (!userIsAdmin) {
                return locationFilterMatched && shift.isPublished();
            } else {
                return locationFilterMatched;
            }
        } else if (!userIsAdmin) {
            return shift.isPublished();
        }

        // Reached only by a supervisor with no location filter, which is case 1.
        return true;
    }
}
