/*
 * Shows a dialog whose single NumberPicker offers the 96 quarter-hour times of a day, from
 * midnight to 23:45, and reports the chosen hour and minute through OnTimeSetListener when Done is
 * pressed. The constructor inflates the layout, builds the labels in generateHours, hands them to
 * the picker in updateSpinners and then selects the starting slot in updateTime, in that order.
 * Slot index and time convert both ways by a factor of four: index = hour × 4 + minute / 15. The
 * scroll and item-click callbacks work on whatever AbsListView they are given, snapping it to
 * whole rows or moving it by a fixed offset.
 */
package com.valnotix.wiw.ui.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.valnotix.wiw.R;
import com.cynovio.core.util.formatting.TemporalFormatter;

import java.util.Calendar;

import org.joda.time.DateTime;

public class TimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * 24 hours times 4 quarter-hour slots; slot i stands for i / 4 hours, so slot 38 is 9:30 and
     * slot 95 is 23:45.
     */
    private static final int NUMBER_OF_HOURS_TO_DISPLAY = 96;

    /**
     * The callback interface.
     */
    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute);
    }

    private final Context mContext;
    private final TimePickerDialog.OnTimeSetListener mCallBack;
    /**
     * Holds the last hour and minute passed to updateTime, written by updateValues; it is not read
     * back when a choice is reported.
     */
    private final Calendar mTime = Calendar.getInstance();
    private  String mName;
    private final NumberPicker mTimePicker;
    private final ListView mOldTimePicker;
    private final Calendar mCalendar;

    /**
     * Display labels indexed by slot, filled by generateHours and shown by the picker.
     */
    private String[] mHoursList;
    private ArrayAdapter<String> mOldAdapter;
    private int mOldPos = 0;

    /**
     * @param context
     *            Parent.
     * @param name
     *            The dialog name.
     * @param callBack
     *            How parent is notified.
     * @param hourOfDay
     *            The initial hour.
     * @param minute
     *            The initial minute.
     */
    @SuppressLint("WrongViewCast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TimePickerDialog(Context context, String name, int themeId, TimePickerDialog.OnTimeSetListener callBack, int hourOfDay, int minute) {
        // Wrapping in the theme makes getContext() return the themed context, which the inflater
        // and the label formatting use; mContext keeps the unthemed one.
        super(new ContextThemeWrapper(context, themeId), 0);
        mContext = context;
        mCallBack = callBack;
        mName = name;
        mCalendar = Calendar.getInstance();
        Context themedContext = getContext();

        setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.done), this);
        setIcon(0);
        LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.single_time_picker_dialog, null);
        setView(view);
        // Must run before updateSpinners, which passes mHoursList to the picker.
        generateHours();

        mTimePicker = (NumberPicker) view.findViewById(R.id.time);
        // With this left null, updateTime and tryNotifyDateSet work only through the NumberPicker.
        mOldTimePicker = null;

        updateSpinners();
        updateTime(hourOfDay, minute);
    }


    public TimePickerDialog(Context context, String name, OnTimeSetListener listener, int hourOfDay, int minute) {
        this(context, name, R.style.Material_Dialog, listener, hourOfDay, minute);
    }

    /**
     * Only the positive Done button reports a time; any other button id does nothing here.
     */
    public void onClick(DialogInterface arg0, int arg1) {
        if (arg1 == DialogInterface.BUTTON_POSITIVE) {
            tryNotifyDateSet();
        }
    }

    /**
     * Each slot's hour and minute are set on a calendar for the current day and formatted by
     * TemporalFormatter into the label array.
     */
    public void generateHours() {
        mHoursList = new String[NUMBER_OF_HOURS_TO_DISPLAY];
        Calendar time = Calendar.getInstance();
        for (int i = 0; i < NUMBER_OF_HOURS_TO_DISPLAY; i++) {
            float hour = i / 4f;
            int hourInt = (int) Math.floor(hour);
            // Fraction of the hour to minutes, e.g. slot 6: 6 / 4 = 1.5, hour 1, round(0.5 × 60) =
            // 30, giving 1:30.
            int min = Math.round((hour - hourInt) * 60);
            time.set(Calendar.HOUR_OF_DAY, hourInt);
            time.set(Calendar.MINUTE, min);

            mHoursList[i] = TemporalFormatter.formatTime(getContext(), null, new DateTime(time.getTimeInMillis()));
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void tryNotifyDateSet() {
        if (mCallBack != null) {
            if (mTimePicker != null) {
                float hour = mTimePicker.getValue() / 4f;
                int hourInt = (int) Math.floor(hour);
                int min = Math.round((hour - hourInt) * 60);

                mCallBack.onTimeSet(this, hourInt, min);
            } else if (mOldTimePicker != null) {
                // The list path takes the first visible row as the selection.
                float hour = mOldTimePicker.getFirstVisiblePosition() / 4f;
                int hourInt = (int) Math.floor(hour);
                int min = Math.round((hour - hourInt) * 60);

                mCallBack.onTimeSet(this, hourInt, min);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void updateSpinners() {
        if (mTimePicker != null) {
            mTimePicker.setDisplayedValues(mHoursList);
            mTimePicker.setMinValue(0);
            mTimePicker.setMaxValue(NUMBER_OF_HOURS_TO_DISPLAY - 1);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void updateTime(int hour, int min) {
        updateValues(hour, min);

        int pos = hour * 4 + Math.round(min / 15f);

        if (mTimePicker != null) {
            mTimePicker.setValue(pos);
        } else if (mOldTimePicker != null) {
            mOldTimePicker.setSelection(pos);
        }
    }

    private void updateValues(int hour, int min) {
        mTime.set(Calendar.HOUR_OF_DAY, hour);
        mTime.set(Calendar.MINUTE, min);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        return state;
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
                    // If the first visible row is at least half scrolled off the top, the next row
                    // is aligned to the top, otherwise this row is; e.g. top -30 and bottom 50
                    // keep the current row.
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

    }

    /**
     * Records the position when the view is mOldTimePicker, then smooth-scrolls over 250 ms by the
     * view's scrollY minus (half its height - 20).
     */
    public void scrollToPosition(AbsListView view, int position) {
        if (view.equals(mOldTimePicker)) {
            mOldPos = position;
        }

        // E.g. a 300-pixel view with scrollY 0 gives x = 130 and a scroll of -130 pixels.
        final int x = Math.round(((view.getHeight() / 2f) - 20));
        view.smoothScrollBy(view.getScrollY() - x, 250);
    }

    /**
     * Set when a touch scroll or fling starts and cleared when the list goes idle.
     */
    private boolean mIsScrolling = false;

    @Override
    public void onItemClick(AdapterView<?> view, View view2, int pos, long arg3) {
        scrollToPosition((AbsListView) view, pos);
    }
}
