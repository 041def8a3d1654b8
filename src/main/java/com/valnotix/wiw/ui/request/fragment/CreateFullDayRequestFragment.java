/*
 * Lets a user pick a start and an end date for a request that covers whole days, and submits it
 * through the shared base fragment. The base fragment creates both times as the current moment.
 * onViewCreated then stretches them to cover entire days before the first fillView. Each date tap
 * opens a picker under a start or end tag, and onDateSet uses that tag to decide which bound to
 * replace before it normalises the times again and redraws. Submission sends the message text
 * without further checks.
 */
package com.valnotix.wiw.ui.request.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.valnotix.wiw.ui.base.list.DataListActivity;

import org.joda.time.MutableDateTime;

public class CreateFullDayRequestFragment extends CreateRequestBaseFragment implements DatePickerDialog.OnDateSetListener {
    @Override
    protected int getRootViewLayoutId() {
        return R.layout.fragment_full_day_request;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // Only the create item is consumed; returning false for any other item lets the activity
        // or other fragments handle it.
        switch (item.getItemId()) {
            case (R.id.menu_create): {
                EditText messageEditText = (EditText) getRootView().findViewById(R.id.edittext_message);
                String aRequestMessage = messageEditText.getText().toString();

                createRequest(aRequestMessage);
                handled = true;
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after super.onCreateView has created both times, so the getters are non-null
        // here, and running it before fillView makes the first display show whole days.
        initializeTimeForFullDayRequest();


        fillView();
    }

    @Override
    protected void fillView() {
        super.fillView();

        // Supervisors may file on behalf of another user. Request code 1 matches the case in the
        // base onActivityResult, which swaps the request user and calls fillView again.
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

        TextView text_date = (TextView) getRootView().findViewById(R.id.textview_date);
        TextView text_date_end = (TextView) getRootView().findViewById(R.id.textview_date_end);

        MutableDateTime startTime = getStartTime();
        MutableDateTime endTime = getEndTime();

        text_date.setText(TemporalFormatter.getFullyQualifiedFormattedDate(startTime.toDateTime()));
        text_date_end.setText(TemporalFormatter.getFullyQualifiedFormattedDate(endTime.toDateTime()));

        // onDateSet later looks up this dialog tag to tell the start picker from the end picker,
        // so the tags here and there must stay identical.
        text_date.setOnClickListener(v -> {
            DialogFragment newFragment = DatePickerDialogFragment.newInstance(this, getStartTime().toDateTime());
            newFragment.show(getActivity().getSupportFragmentManager(), "date_dialog");
                    });

        text_date_end.setOnClickListener(v -> {
            DialogFragment newFragment = DatePickerDialogFragment.newInstance(this, getEndTime().toDateTime());
            newFragment.show(getActivity().getSupportFragmentManager(), "date_end_dialog");
                });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        //  store the date responses in different variables depending on the mode
        if (getActivity().getSupportFragmentManager().findFragmentByTag("date_dialog") != null) {
            // A fresh MutableDateTime starts at the current time of day. Only the date comes from
            // the picker, and initializeTimeForFullDayRequest fixes the time afterwards.
            MutableDateTime start = new MutableDateTime();
            start.setYear(year);
            // DatePicker counts months from 0 while Joda counts from 1, so January arrives as 0
            // and is stored as 1.
            start.setMonthOfYear(monthOfYear + 1);
            start.setDayOfMonth(dayOfMonth);

            setStartTime(start);
        }

        // The end also follows the picked date when the new start lies after the current end. That
        // comparison happens before the times are normalised: with the end at 23:59:59 on the
        // 10th, picking the 12th as start moves the end to the 12th, while picking the 10th leaves
        // it alone.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("date_end_dialog") != null
                || getStartTime().getMillis() > getEndTime().getMillis()) {

            MutableDateTime end = new MutableDateTime();
            end.setYear(year);
            end.setMonthOfYear(monthOfYear + 1);
            end.setDayOfMonth(dayOfMonth);

            setEndTime(end);
        }

        // setStartTime and setEndTime may have swapped in new objects with the current time of
        // day, so the times are normalised again before the redraw.
        initializeTimeForFullDayRequest();

        fillView();
    }

    /**
     * Mutates the current start and end objects in place, setting the start to 00:00:00 and the
     * end to 23:59:59 of their own days, so a single-day request spans that whole day.
     */
    private void initializeTimeForFullDayRequest() {
        // Initialize hour min and second for full day request
        getStartTime().setHourOfDay(0);
        getStartTime().setMinuteOfHour(0);
        getStartTime().setSecondOfMinute(0);
        getEndTime().setHourOfDay(23);
        getEndTime().setMinuteOfHour(59);
        getEndTime().setSecondOfMinute(59);
    }
}
