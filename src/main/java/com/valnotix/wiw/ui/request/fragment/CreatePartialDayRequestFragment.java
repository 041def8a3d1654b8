/*
 * Lets a user request part of a single day, made of one date plus a start and end time of day. The
 * base fragment creates both times as the current moment, and onCreateView truncates them to whole
 * minutes and draws the form. The date picker writes the same date into both times, and the time
 * range picker sets their hours and minutes. Every change mutates the shared start and end objects
 * in place and then redraws. Submission is refused with a message unless the end is strictly after
 * the start.
 */
package com.valnotix.wiw.ui.request.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.DatePickerDialogFragment;
import com.valnotix.wiw.ui.DualTimePickerDialogFragment;
import com.valnotix.wiw.ui.base.list.DataListActivity;
import com.valnotix.wiw.ui.widget.TimeRangePickerDialog;

import org.joda.time.LocalDateTime;
import org.joda.time.MutableDateTime;

public class CreatePartialDayRequestFragment extends CreateRequestBaseFragment implements
        DatePickerDialog.OnDateSetListener,
        TimeRangePickerDialog.OnTimeRangeSetListener {
    @Override
    protected int getRootViewLayoutId() {
        return R.layout.fragment_partial_day_request;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Clearing seconds and milliseconds turns both times into whole minutes matching what the
        // range picker sets. Because both start out equal, nothing can be submitted until a later
        // end is chosen.
        getStartTime().setMillisOfSecond(0);
        getEndTime().setMillisOfSecond(0);
        getStartTime().setSecondOfMinute(0);
        getEndTime().setSecondOfMinute(0);

        // fillView runs here, before onViewCreated. This works because super.onCreateView has
        // already stored the root view that fillView searches.
        fillView();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case (R.id.menu_create): {
                EditText messageEditText = (EditText) getRootView().findViewById(R.id.edittext_message);
                String aRequestMessage = messageEditText.getText().toString();

                // isAfter is strict, so an equal start and end such as 09:00 to 09:00, or a
                // reversed pair such as 17:00 to 09:00, shows the error and creates nothing.
                if (getEndTime().isAfter(getStartTime())) {
                    createRequest(aRequestMessage);
                    handled = true;
                } else {
                    Snackbar.make(getRootView(), getString(R.string.create_request_start_time_error),
                            Snackbar.LENGTH_LONG).show();
                    // Returning false reports the item as not handled when validation fails, and
                    // the form stays open for correction.
                    handled = false;
                    break;
                }

                break;
            }
            default: {
                handled = false;
                break;
            }
        }

        return handled;
    }

    @Override
    protected void fillView() {
        super.fillView();

        // Request code 1 is the user picker result that the base onActivityResult handles before
        // calling fillView again.
        if (getCurrentUser().canSupervise()) {
            LinearLayout tablerow_user = (LinearLayout) getRootView().findViewById(R.id.tablerow_user);
            tablerow_user.setVisibility(View.VISIBLE);

            TextView text_user = (TextView) getRootView().findViewById(R.id.textview_user);
            text_user.setOnClickListener(v -> {
                Intent i = DataListActivity.newIntent(getActivity(), BaseActivity.Model.USERS);

                startActivityForResult(i, 1);
                        });
            text_user.setText(getRequestUser().getFullName());
        }

        TextView text_time = (TextView) getRootView().findViewById(R.id.textview_time);
        TextView text_date = (TextView) getRootView().findViewById(R.id.textview_date);

        // Converting to LocalDateTime keeps the wall-clock fields for formatting. Only the start's
        // date is shown because start and end always share a day after onDateSet.
        LocalDateTime startDateTime = new LocalDateTime(getStartTime());
        LocalDateTime endDateTime = new LocalDateTime(getEndTime());

        text_date.setText(TemporalFormatter.getFullyQualifiedFormattedDate(startDateTime.toDateTime()));
        text_time.setText(TemporalFormatter.formatTimeRange(startDateTime, endDateTime));

        text_date.setOnClickListener(v -> {
            DialogFragment newFragment = DatePickerDialogFragment.newInstance(this, getStartTime().toDateTime());
            newFragment.show(getActivity().getSupportFragmentManager(), "date_dialog");
                    });

        // The dual picker receives both current times as its initial values and reports the chosen
        // range back through onTimeRangeSet.
        text_time.setOnClickListener(v -> {
            DialogFragment newFragment = DualTimePickerDialogFragment.newInstance(this, getStartTime().toDateTime(),
                            getEndTime().toDateTime());
            newFragment.show(getActivity().getSupportFragmentManager(), "time_dialog");
                });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        //  apply the picked date to both the start and the end time

        MutableDateTime start = getStartTime();
        // The mutation happens in place, so the chosen hours and minutes survive and only the
        // year, month and day change. The month gets +1 because DatePicker counts months from 0.
        start.setYear(year);
        start.setMonthOfYear(monthOfYear + 1);
        start.setDayOfMonth(dayOfMonth);

        MutableDateTime end = getEndTime();
        end.setYear(year);
        end.setMonthOfYear(monthOfYear + 1);
        end.setDayOfMonth(dayOfMonth);

        // These setters receive the same objects they were read from, so they only make the update
        // explicit.
        setStartTime(start);
        setEndTime(end);
        fillView();
    }

    @Override
    public void onTimeRangeSet(int start_hours, int start_minutes, int end_hours, int end_minutes) {
        // No order check happens here; an end before the start is accepted until the create menu
        // item rejects it.
        getStartTime().setHourOfDay(start_hours);
        getStartTime().setMinuteOfHour(start_minutes);
        getEndTime().setHourOfDay(end_hours);
        getEndTime().setMinuteOfHour(end_minutes);

        fillView();
    }
}
