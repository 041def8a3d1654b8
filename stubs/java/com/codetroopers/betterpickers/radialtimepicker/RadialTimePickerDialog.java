// Stand-in for betterpickers' RadialTimePickerDialog (betterpickers 1.x/2.x; the served 3.1.0 lacks it and is support-library based): only the members this app calls.
package com.codetroopers.betterpickers.radialtimepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

/**
 * Asks for a time of day with the platform's time picker and hands the choice to the listener.
 */
public class RadialTimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay, int minute);
    }

    private OnTimeSetListener mListener;
    private int mHourOfDay;
    private int mMinute;
    private int mThemeResId;

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        mListener = listener;
    }

    public void setStartTime(int hourOfDay, int minute) {
        mHourOfDay = hourOfDay;
        mMinute = minute;
    }

    public void setThemeCustom(int themeResId) {
        mThemeResId = themeResId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(requireContext(), mThemeResId, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (mListener != null) {
                    mListener.onTimeSet(RadialTimePickerDialog.this, hourOfDay, minute);
                }
            }
        }, mHourOfDay, mMinute, DateFormat.is24HourFormat(requireContext()));
    }
}
