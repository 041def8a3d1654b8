/*
 * Dialog fragment that shows a start and end time-range picker seeded from two DateTime values,
 * and hands the picked range to the fragment that created it.
 */
package com.valnotix.wiw.ui;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.valnotix.wiw.ui.widget.TimeRangePickerDialog;

import org.joda.time.DateTime;

public class DualTimePickerDialogFragment extends DialogFragment
{
	private DateTime mStart;
	private DateTime mEnd;
	
	/**
	 * The target fragment must implement TimeRangePickerDialog.OnTimeRangeSetListener, or the cast
	 * in onCreateDialog throws ClassCastException.
	 */
	public static DualTimePickerDialogFragment newInstance(Fragment aParent ,DateTime aStart, DateTime aEnd)
	{
		DualTimePickerDialogFragment frag = new DualTimePickerDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("start", aStart);
		args.putSerializable("end", aEnd);
		frag.setArguments(args);
		frag.setTargetFragment(aParent, 0);
		return frag;
	}
	
	@Override	
	public Dialog onCreateDialog(Bundle savedInstanceState) {
				
		// The values come from the arguments bundle, so a recreated dialog starts from the same
		// times.
		mStart = (DateTime) getArguments().getSerializable("start");
		mEnd = (DateTime) getArguments().getSerializable("end");
		
		// Only hour and minute reach the picker: for 09:30 to 17:15 it gets 9, 30, 17 and 15, and
		// the dates are dropped.
		int start_h = mStart.getHourOfDay();
		int start_m = mStart.getMinuteOfHour();
		int end_h = mEnd.getHourOfDay();
		int end_m = mEnd.getMinuteOfHour();

	    TimeRangePickerDialog.OnTimeRangeSetListener listener = (TimeRangePickerDialog.OnTimeRangeSetListener) this.getTargetFragment();
	    
	    return new TimeRangePickerDialog(getActivity(), listener, start_h, start_m, end_h, end_m);
	}
}
