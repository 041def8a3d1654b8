package com.valnotix.wiw.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;

/**
 * Dialog for picking a date, starting at the given one. The chosen date goes to the target
 * fragment, which must implement DatePickerDialog.OnDateSetListener.
 */
public class DatePickerDialogFragment extends DialogFragment
{
	public static DatePickerDialogFragment newInstance(Fragment aParent, DateTime aDate)
	{
		DatePickerDialogFragment frag = new DatePickerDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("date", aDate);
		frag.setArguments(args);
		frag.setTargetFragment(aParent, 0);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		DateTime date = (DateTime) getArguments().getSerializable("date");
		DatePickerDialog.OnDateSetListener listener = (DatePickerDialog.OnDateSetListener) getTargetFragment();

		// The picker counts months from 0, Joda from 1.
		return new DatePickerDialog(getActivity(), listener, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
	}
}
