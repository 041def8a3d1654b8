/*
 * Shows an androidx AlertDialog with two NumberPickers, start and end, each listing the 96
 * quarter-hour times of a day, and reports both times through OnTimeRangeSetListener when Done is
 * pressed. The constructor inflates the layout, fills the shared label array in generateHours,
 * gives it to both pickers in updateSpinners and selects the starting slots in updateTime. Slot
 * index and time convert by index = hour × 4 + minute / 15 in both directions. The scroll
 * callbacks snap a list to whole rows and the item-click callback moves it by an offset taken from
 * the clicked row.
 */
package com.valnotix.wiw.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.valnotix.wiw.R;
import com.cynovio.core.util.formatting.TemporalFormatter;

import java.util.Calendar;

import org.joda.time.DateTime;

public class TimeRangePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * The callback interface.
     */
    public interface OnTimeRangeSetListener {
        void onTimeRangeSet(int startHour, int startMinute, int endHour, int endMinute);
    }

    private final Context mContext;
    private final OnTimeRangeSetListener mCallBack;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();

    private final NumberPicker mStartPicker;
    private final NumberPicker mEndPicker;

    private String[] mHoursList;

    private boolean mIsScrolling = false;

    /**
     * Slot count, 0 until generateHours sets it to 96; updateSpinners derives the picker maximum
     * from it.
     */
    private int mHoursLength = 0;

    /**
     * @param context
     *            Parent.
     * @param callBack
     *            How parent is notified.
     * @param startHour
     *            The initial start hour.
     * @param startMinute
     *            The initial start minute.
     * @param endHour
     *            The initial end hour.
     * @param endMinute
     *            The initial end minute.
     */
    public TimeRangePickerDialog (Context context, int themeID, TimeRangePickerDialog.OnTimeRangeSetListener callBack, int startHour, int startMinute,int endHour, int endMinute) {
        // Wrapping in the theme makes getContext() return the themed context used for inflating
        // and for formatting labels.
        super(new ContextThemeWrapper(context, themeID), 0);
        mContext = context;
        mCallBack = callBack;
        Context themedContext = getContext();

        // The button label is this fixed text rather than a string resource.
        setButton(DialogInterface.BUTTON_POSITIVE, "Done", this);
        setIcon(0);
        LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dual_time_picker_dialog, null);
        setView(view);
        generateHours();

        mStartPicker = (NumberPicker) view.findViewById(R.id.start);
        mEndPicker = (NumberPicker) view.findViewById(R.id.end);

        // generateHours has to come first: before it mHoursLength is 0 and the picker maximum
        // would be -1.
        updateSpinners();
        updateTime(startHour, startMinute, endHour, endMinute);
    }


    public TimeRangePickerDialog (Context context, OnTimeRangeSetListener listener, int startHour, int startMinute,int endHour, int endMinute) {
        this(context, R.style.Material_Dialog, listener, startHour, startMinute, endHour, endMinute);
    }

    /**
     * Only the positive Done button reports the range.
     */
    public void onClick(DialogInterface arg0, int arg1) {
        if (arg1 == DialogInterface.BUTTON_POSITIVE) {
            tryNotifyDateSet();
        }
    }

    /**
     * Sets the slot count and formats one label per quarter hour on a calendar for the current
     * day, e.g. slot 70: 70 / 4 = 17.5, so 17:30.
     */
    public void generateHours() {

        mHoursLength = 96;
        mHoursList = new String[mHoursLength];
        Calendar time = Calendar.getInstance();
        for (int i = 0; i < mHoursLength; i++) {
            float hour = i / 4f;
            int hourInt = (int) Math.floor(hour);
            int min = Math.round((hour - hourInt) * 60);
            time.set(Calendar.HOUR_OF_DAY, hourInt);
            time.set(Calendar.MINUTE, min);

            mHoursList[i] = TemporalFormatter.formatTime(getContext(), null, new DateTime(time.getTimeInMillis()));
        }
    }

    /**
     * Converts each picker's slot back to hour and minute, e.g. start 32 gives 8:00 and end 70
     * gives 17:30; no order between them is enforced, so 22:00 to 6:00 is reported unchanged.
     */
    private void tryNotifyDateSet() {
        if (mCallBack != null) {
            if (mStartPicker != null) {
                float startHour = mStartPicker.getValue() / 4f;
                int startHourInt = (int) Math.floor(startHour);
                int startMin = Math.round((startHour - startHourInt) * 60);

                float endHour = mEndPicker.getValue() / 4f;
                int endHourInt = (int) Math.floor(endHour);
                int endMin = Math.round((endHour - endHourInt) * 60);

                mCallBack.onTimeRangeSet(startHourInt, startMin, endHourInt, endMin);
            }
        }
    }

    /**
     * Both pickers share the same labels and the range 0..mHoursLength - 1.
     */
    private void updateSpinners() {

        if (mStartPicker != null) {
            mStartPicker.setDisplayedValues(mHoursList);
            mEndPicker.setDisplayedValues(mHoursList);
            mStartPicker.setMinValue(0);
            mStartPicker.setMaxValue(mHoursLength - 1);
            mEndPicker.setMinValue(0);
            mEndPicker.setMaxValue(mHoursLength - 1);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void updateTime(int startHour, int startMinute, int endHour, int endMinute) {
        updateValues(startHour, startMinute, endHour, endMinute);

        int startPos = startHour * 4 + Math.round(startMinute / 15f);
        int endPos = endHour * 4 + Math.round(endMinute / 15f);

        if (mStartPicker != null) {
            mStartPicker.setValue(startPos);
            mEndPicker.setValue(endPos);

        }
    }

    /**
     * Only writes mStart and mEnd; the pickers, not these calendars, supply the reported values.
     */
    private void updateValues(int startHour, int startMinute, int endHour, int endMinute) {
        mStart.set(Calendar.HOUR_OF_DAY, startHour);
        mEnd.set(Calendar.HOUR_OF_DAY, endHour);
        mStart.set(Calendar.MINUTE, startMinute);
        mEnd.set(Calendar.MINUTE, endMinute);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING:
            case SCROLL_STATE_TOUCH_SCROLL:
                mIsScrolling = true;
                break;
            case SCROLL_STATE_IDLE:
                if (mIsScrolling) {
                    final View child = view.getChildAt(0);
                    if (Math.abs(child.getTop()) >= Math.abs(child.getBottom())) {
                        ((ListView) view).setSelectionFromTop(view.getFirstVisiblePosition() + 1, 0);
                    } else {
                        ((ListView) view).setSelectionFromTop(view.getFirstVisiblePosition(), 0);
                    }
                }
                mIsScrolling = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // ignore
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final int scrollPos = Math.round(((view.getHeight() / 2f) - 20));
        ((AbsListView) adapterView).smoothScrollBy(view.getScrollY() - scrollPos, 250);
    }
}
