/*
 * Routes to the screen that creates, views or edits a time sheet entry, then finishes itself.
 * onCreate injects dependencies and, only on a fresh start, loadTimeSheet reads the entry from the
 * intent. With no entry, all extras go to the create screen. An entry with a non-zero time id
 * first has its punches fetched, or its breaks and punches when the unpaid-breaks flag is on; an
 * entry with id 0 is routed at once. showEditOrViewFragment opens the create screen when editing
 * or the entry screen otherwise, and pending fetches are disposed in onDestroy.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.valnotix.wiw.APIErrorHelper;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM;
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.payroll.legacy.Payroll;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.joda.time.DateTime;

@Deprecated
public class TimesheetActivity extends NavigationDrawerActivity {

	/**
	 * Tag handed to the API error handler when a fetch fails.
	 */
	private static String LOGTAG = TimesheetActivity.class.getSimpleName();

	@Inject FullyAuthAPI authAPI;
	@Inject FeatureRouter featureRouter;
	@Inject TimeSheetRepository repository;

	public static final String ARGS_TIME_SHEET_ENTRY_VM = "TimeSheetEntryVM";

	/**
	 * When creating a new time sheet entry, payroll is sent as a parcel.
	 */
	public static final String ARGS_PAYROLL = "payroll";

	public static final String ARGS_IS_EDITING = "Editing a timesheet entry";

	public static final String ARGS_IS_USER_EDITABLE = "The user does not have any previous times this pay period";

	private CompositeDisposable disposable = new CompositeDisposable();

	/**
	 * Instantiate a new intent for creation of a time sheet entry
	 *
	 * @param context Activity context
	 * @param timeSheetEntryVM View model
	 * @param pr the payroll, {@link Payroll}
	 * @return the new intent
	 */
	public static Intent newIntent(Context context, TimeSheetEntryVM timeSheetEntryVM, Payroll pr) {
		Intent intent = new Intent(context, TimesheetActivity.class);
		intent.putExtra(ARGS_TIME_SHEET_ENTRY_VM, timeSheetEntryVM);
		// A create intent is never editing or user-editable and is the only factory that attaches
		// a payroll.
		intent.putExtra(ARGS_IS_USER_EDITABLE, false);
		intent.putExtra(ARGS_IS_EDITING, false);
		intent.putExtra(ARGS_PAYROLL, pr);

		return intent;
	}

	/**
	 * Instantiate a new intent for editing a time sheet entry
	 *
	 * @param context Activity context
	 * @param timeSheetEntryVM View model
	 * @param editableUser value passed as {@link #ARGS_IS_USER_EDITABLE}
	 * @return the new intent
	 */
	public static Intent newEditableIntent(Context context, TimeSheetEntryVM timeSheetEntryVM, boolean editableUser) {
		Intent intent = new Intent(context, TimesheetActivity.class);
		intent.putExtra(ARGS_TIME_SHEET_ENTRY_VM, timeSheetEntryVM);
		// No payroll is added here, so getParcelableExtra(ARGS_PAYROLL) yields null for edit
		// intents.
		intent.putExtra(ARGS_IS_EDITING, true);
		intent.putExtra(ARGS_IS_USER_EDITABLE, editableUser);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timesheet);
		setDrawerIndicatorEnabled(false);
		Injector.INSTANCE.getUserComponent().inject(this);

		// A non-null bundle means the activity is being recreated, so loading and routing are not
		// repeated.
		if (savedInstanceState == null) {
			loadTimeSheet();
		}
	}

	private void loadTimeSheet() {
		TimeSheetEntryVM entry = getIntent().getParcelableExtra(ARGS_TIME_SHEET_ENTRY_VM);

		if (entry != null) {

			// An id of 0 routes straight away without fetching punches.
			if (entry.getTimeId() != 0) {
				// The fetch window starts at midnight of the day before the entry's start date and
				// runs seven days: an entry on day D gives midnight of D-1 to midnight of D+6.
				DateTime start = new DateTime()
					.withDate(entry.getStartDate())
					.minusDays(1)
					.withTimeAtStartOfDay();
				DateTime end = start.plusDays(7);

				if (featureRouter.isUnpaidBreaksEnabled()) {
					// With the flag on, the repository returns the entry view model that is
					// routed.
					disposable.add(repository.getBreaksAndTimePunches(
						start,
						end,
						entry)
						.compose(new SchedulerProviderV2().singleScheduler())
						.subscribe(
							this::showEditOrViewFragment,
							t -> APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, t, getCurrentFocus())
					));
				} else {
					disposable.add(repository.getTimePunchSingle(entry)
						.compose(new SchedulerProviderV2().singleScheduler())
						.subscribe(
							timePunches -> {
								// With the flag off, the fetched punches are attached to the
								// original entry before routing.
								entry.setPunches(timePunches);
								showEditOrViewFragment(entry);
							},
							t -> APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, t, getCurrentFocus())
						)
					);
				}
			} else {
				showEditOrViewFragment(entry);
			}
		} else {
			// With no entry, every original extra is forwarded to the create screen under request
			// code 15, and this activity finishes right away.
			startActivityForResult(TimeSheetEntryCreateActivity.Companion.newIntent(this, this.getIntent().getExtras()), 15);
			finish();
		}

	}

	private void showEditOrViewFragment(TimeSheetEntryVM timeSheetEntryVM) {
		Payroll payroll = getIntent().getParcelableExtra(ARGS_PAYROLL);
		Bundle extras = new Bundle();
		if (getIntent().getExtras().containsKey("TimeSheets::TimeSheets")) {
			extras.putString("TimeSheets::TimeSheets", getIntent().getStringExtra("TimeSheets::TimeSheets"));
		}
		// ARGS_IS_EDITING is true only for intents built by newEditableIntent.
		if (getIntent().getBooleanExtra(ARGS_IS_EDITING, false)) {
			startActivityForResult(TimeSheetEntryCreateActivity.Companion.newIntent(this, this.getIntent().getExtras()), 15);

		} else {
			startActivity(TimeSheetEntryActivity.Companion.newIntent(timeSheetEntryVM, payroll, this));
		}

		finish();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false for every item, leaving menu handling to the framework.
		return false;
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Disposing stops pending fetches, so their callbacks cannot start another screen after
		// destruction.
		disposable.dispose();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
