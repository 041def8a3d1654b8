/*
 * Opens the app's TimePickerDialog with a given title and preset time, and reports the chosen time
 * to the target fragment. The factory stores the time and name as serializable arguments and
 * registers the target. onCreateDialog reads them back and splits out the hour and minute.
 */
package com.valnotix.wiw.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.valnotix.wiw.ui.widget.TimePickerDialog;

import org.joda.time.LocalTime;

public class TimePickerDialogFragment extends DialogFragment
{
	private LocalTime mTime;
	private String mName;

	public static TimePickerDialogFragment newInstance(Fragment target, String name, LocalTime time)
	{
		TimePickerDialogFragment fragment = new TimePickerDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("time", time);
		bundle.putSerializable("name", name);
		fragment.setArguments(bundle);

		fragment.setTargetFragment(target, 0);

		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		mTime = (LocalTime)getArguments().getSerializable("time");
		mName = (String)getArguments().getSerializable("name");

		int hour = mTime.getHourOfDay();
		int minute = mTime.getMinuteOfHour();

		// The target fragment must implement TimePickerDialog.OnTimeSetListener, or this cast
		// throws ClassCastException.
		return new TimePickerDialog(getActivity(), mName, (TimePickerDialog.OnTimeSetListener)getTargetFragment(), hour, minute);
	}
}
