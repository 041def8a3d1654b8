package com.valnotix.wiw.classes;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * A time picker whose minutes go in steps of INTERVAL: the start time and every time set are brought down to the
 * step (10:07 gives 10:00), and the listener gets the stepped minute.
 */
public class TimePickerIntervalDialog extends TimePickerDialog {

    public static final int INTERVAL = 15;

    public TimePickerIntervalDialog(Context context, final OnTimeSetListener callBack, int hourOfDay, int minute,
                                    boolean is24HourView) {
        super(context, new OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (callBack != null) callBack.onTimeSet(view, hour, step(minute));
            }
        }, hourOfDay, step(minute), is24HourView);
    }

    @Override
    public void updateTime(int hourOfDay, int minuteOfHour) {
        super.updateTime(hourOfDay, step(minuteOfHour));
    }

    private static int step(int minute) {
        return minute / INTERVAL * INTERVAL;
    }
}
