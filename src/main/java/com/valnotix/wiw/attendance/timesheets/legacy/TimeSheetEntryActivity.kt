/*
 * Shows one timesheet entry read-only and offers delete and edit actions when the presenter allows
 * them. onCreate injects dependencies, reads the entry model from the intent, works out edit
 * permission and attaches a TimeSheetEntryPresenter, which then drives the screen through render
 * with one view state at a time. The Delete and Edit menu items appear only after a state with
 * showMenuOptions arrives. Edit opens the create screen for a result, and an OK result makes the
 * presenter refresh the entry. Delete runs from a confirm dialog to a progress dialog to a success
 * toast, which sets RESULT_OK and closes the screen.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository
import com.valnotix.wiw.attendance.timesheets.TimesheetUtils
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.ProgressFragment
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.Position
import com.cynovio.core.model.TimePunch
import com.cynovio.core.model.User
import com.cynovio.core.model.payroll.legacy.Payroll
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.TemporalUtils
import com.cynovio.core.util.formatting.TemporalFormatter

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import javax.inject.Inject

class TimeSheetEntryActivity : BaseAppCompatActivity(), TimeSheetEntryView {

    companion object {
        const val ARG_VIEW_TIME_SHEET_ENTRY_VM = "TimeSheetEntryVM"
        private const val ARG_PAYROLL = "Payroll"
        /**
         * Used as the request code when starting the edit screen, and matched again in
         * onActivityResult before any refresh.
         */
        const val REQUEST_CODE_TIME_SHEET_ENTRY_REFRESH = 15
        private val LOGTAG = TimeSheetEntryActivity::class.java.simpleName

        /**
         * Both parcelables go into the extras; the payroll is not read here but travels on to the
         * edit screen, because showTimeSheetEntryEditActivity reuses these extras.
         */
        fun newIntent(vm: TimeSheetEntryVM, payroll: Payroll, context: Context): Intent {
            val bundle = Bundle()
            bundle.putParcelable(ARG_PAYROLL, payroll)
            bundle.putParcelable(ARG_VIEW_TIME_SHEET_ENTRY_VM, vm)
            val intent = Intent(context, TimeSheetEntryActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Created in onCreate; calls made through ?. before then do nothing.
     */
    private var presenter: TimeSheetEntryPresenter? = null
    /**
     * Stays false until render receives showMenuOptions, and onCreateOptionsMenu reads it to
     * decide whether Delete and Edit are added.
     */
    private var canEditTimeSheetEntry = false
    /**
     * Starts as an instance that is never shown; each show replaces it, so a dismiss always acts
     * on the most recently shown dialog.
     */
    private var progressFragment = ProgressFragment()

    // Formats a break as its length, followed by its start and end time when both are known
    private val shiftBreakFormatter: (ShiftBreakDM) -> String = {
        var shiftBreakString = ""

        val use24HrTime = preferences.is24HourTime

        shiftBreakString += it.length.toString() + " " + resources.getString(R.string.minute_abbreviation)

        val breakStart = it.start
        val breakEnd = it.end
        if (breakStart != null && breakEnd != null) {
            // Both times follow the 24-hour preference, which is read each time the lambda runs
            // rather than once.
            shiftBreakString += " (" + getFormattedTime(breakStart, use24HrTime) + "-" + getFormattedTime(breakEnd, use24HrTime) + ")"
        }

        shiftBreakString
    }

    /**
     * These injected fields are filled only by the inject call in onCreate, so nothing may read
     * them before that call.
     */
    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var repository: TimeSheetRepository

    @Inject
    lateinit var schedulerProviderV2: SchedulerProviderV2

    @Inject
    lateinit var user: User

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var preferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_view_timesheet_entry)

        // Must come before the permission check and the presenter construction below, because both
        // read injected fields.
        Injector.getUserComponent().inject(this)

        // The model can be absent; in that case the presenter gets an empty TimeSheetEntryVM and
        // the permission check yields false.
        val timeSheetEntryVM = intent.getParcelableExtra<TimeSheetEntryVM?>(ARG_VIEW_TIME_SHEET_ENTRY_VM)

        // Edit permission depends on whose entry this is; this value goes to the presenter, while
        // the menu flag is set later through render.
        var canEditTimeSheet = timeSheetEntryVM?.timesUser?.let {
            TimesheetUtils.canEditTimeSheet(it, user, account)
        } ?: false

        val toolbar = findViewById<Toolbar?>(R.id.toolbar_actionbar)
        toolbar?.apply {
            setSupportActionBar(this)
            title = resources.getString(R.string.timesheet_entry)
        }

        presenter = TimeSheetEntryPresenter(
            featureRouter,
            repository,
            schedulerProviderV2,
            timeSheetEntryVM ?: TimeSheetEntryVM(),
            canEditTimeSheet
        )
        // The saved bundle passed here pairs with presenter.saveState in onSaveInstanceState.
        presenter?.attachView(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Items 0 and 1 are the ids that onOptionsItemSelected dispatches on, so the two methods
        // must keep the same ids.
        if (canEditTimeSheetEntry) {
            // Add Delete button
            menu?.add(0, 0, Menu.CATEGORY_SYSTEM, R.string.delete_one)?.apply{
                icon = AppCompatResources.getDrawable(this@TimeSheetEntryActivity, R.drawable.ic_action_delete)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            // Add Edit button
            menu?.add(0, 1, Menu.CATEGORY_SYSTEM, R.string.edit_preference)?.apply {
                icon = AppCompatResources.getDrawable(this@TimeSheetEntryActivity, R.drawable.ic_action_edit)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every selection, home included, is still passed on to the superclass; home also returns
     * RESULT_OK before closing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> showDeleteConfirmDialog()
            1 -> showTimeSheetEntryEditActivity()
        }

        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the launch extras, payroll included, and overwrites the model with the presenter's
     * current one, so the edit screen starts from any refreshed data; an empty Bundle is used when
     * there are no extras.
     */
    private fun showTimeSheetEntryEditActivity() {
        val extras = intent.extras
        extras?.putParcelable(ARG_VIEW_TIME_SHEET_ENTRY_VM, presenter?.getTimeSheetEntryVM())

        startActivityForResult(
            TimeSheetEntryCreateActivity.newIntent(this, extras ?: Bundle()),
            REQUEST_CODE_TIME_SHEET_ENTRY_REFRESH
        )
    }

    /**
     * Only the first non-null or true field in this order is handled for each state: for example,
     * a state with both hideProgressDialog and showDeletedSuccess only hides the progress dialog.
     */
    override fun render(state: TimeSheetEntryViewState) {
        if (state.showError != null) {
            // The error snackbar needs a focused view to attach to, so no error is shown when
            // nothing has focus.
            currentFocus?.let { APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, state.showError, it) }
        } else if (state.showTimeDetails != null) {
            showTimeDetails(state.showTimeDetails)
        } else if (state.showShiftBreaks != null) {
            showShiftBreaks(state.showShiftBreaks)
        } else if (state.hideProgressDialog) {
            showDeleteProgress(false)
        } else if (state.showProgressDialog) {
            showDeleteProgress(true)
        } else if (state.showDeletedSuccess) {
            showDeleteSuccess()
        } else if (state.hideShiftBreaks) {
            hideShiftBreaks()
        } else if (state.showMenuOptions) {
            enableMenuOptions()
        }
    }

    private fun enableMenuOptions() {
        this.canEditTimeSheetEntry = true
        invalidateOptionsMenu()
    }

    /**
     * Confirming hands deletion to the presenter, which then reports progress and success back
     * through render.
     */
    private fun showDeleteConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.timesheet_entry_delete_message))
        builder.setPositiveButton(R.string.dialog_delete) { _, _ ->
            presenter?.deleteTimeSheetEntry()
        }
        builder.setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Clock-in combines the model's start time and date on a DateTime built from the current
     * instant, so it carries the device's default zone.
     */
    private fun showTimeDetails(timeSheetEntryVM: TimeSheetEntryVM) {
        var clockInTime = DateTime().withTime(timeSheetEntryVM.startTime).withDate(timeSheetEntryVM.startDate)
        var clockOutTime: DateTime? = null
        // The entry counts as finished only when both an end date and an end time exist; either
        // one missing shows it as still open.
        if (timeSheetEntryVM.endDate != null && timeSheetEntryVM.endTime != null) {
            clockOutTime = DateTime().withTime(timeSheetEntryVM.endTime).withDate(timeSheetEntryVM.endDate)
        }

        if (clockOutTime == null) {
            val defaultTimeZone = DateTimeZone.getDefault()
            // An open entry shows only its start time, formatted in the zone that TemporalUtils
            // picks for the user and account and placed into the unfinished-time template.
            val timeZone = if (account != null) TemporalUtils.getAppropriateTimeZone(user, account) else defaultTimeZone

            // Unfinished, unknown length
            val unfinishedText = resources.getString(R.string.open_timesheet_unfinished_time)
            val clockInStr = TemporalFormatter.formatTimeByZoneShortPeriod(timeZone, clockInTime, preferences.is24HourTime)
            val unfinished = String.format(unfinishedText, clockInStr)
            val time = findViewById<TextView>(R.id.time) as TextView
            time.text = unfinished
        } else {
            // Completed, known length
            (findViewById<TextView>(R.id.time)).text = TemporalFormatter.formatTimeRange(user, clockInTime, clockOutTime, preferences.is24HourTime)
        }

        (findViewById<TextView>(R.id.employee)).text = timeSheetEntryVM.timesUser?.fullName
        (findViewById<TextView>(R.id.date)).text = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_DAY_OF_WEEK_SHORT_MONTH_DAY_YEAR, clockInTime)

        var position: Position?

        if (timeSheetEntryVM.position != null) {
            timeSheetEntryVM.position?.apply {
                position = this
                findViewById<TextView>(R.id.position).text = position?.name
                findViewById<RelativeLayout>(R.id.position_row).visibility = View.VISIBLE
            }
        } else {
            findViewById<RelativeLayout>(R.id.position_row).visibility = View.GONE
        }

        // The site row is hidden when there is no job site; its address line is shown only for a
        // non-empty address.
        if (timeSheetEntryVM.jobSite != null) {
            timeSheetEntryVM.jobSite?.apply {
                findViewById<TextView>(R.id.site).text = name
                findViewById<RelativeLayout>(R.id.site_row).visibility = View.VISIBLE
                if (address.isNotEmpty()) {
                    findViewById<TextView>(R.id.site_address).text = address
                    findViewById<TextView>(R.id.site_address).visibility = View.VISIBLE
                }
            }
        } else {
            findViewById<RelativeLayout>(R.id.site_row).visibility = View.GONE
        }

        // The schedule fills the location row and follows the same rule: the row is hidden when
        // null and the address is shown only when non-empty.
        if (timeSheetEntryVM.schedule != null) {
            timeSheetEntryVM.schedule?.apply {
                findViewById<TextView>(R.id.location).text = name
                findViewById<RelativeLayout>(R.id.loc_row).visibility = View.VISIBLE
                if (address.isNotEmpty()) {
                    findViewById<TextView>(R.id.loc_address).text = address
                    findViewById<TextView>(R.id.loc_address).visibility = View.VISIBLE
                }
            }

        } else {
            findViewById<RelativeLayout>(R.id.loc_row).visibility = View.GONE
        }

        // A null punch list is replaced by an empty one, so only the entry's own notes then decide
        // whether the notes row shows.
        showTimePunchNotes(timeSheetEntryVM.punches ?: ArrayList(), timeSheetEntryVM)
    }

    /**
     * The breaks are joined into one line, the header and icon are set, and the row is made
     * visible again in case hideShiftBreaks hid it earlier.
     */
    private fun showShiftBreaks(shiftBreaks: List<ShiftBreakDM>) {
        val shiftBreaksString = getShiftBreakString(shiftBreaks)

        findViewById<TextView>(R.id.header_breaks).text = resources.getString(R.string.lunch_breaks)
        findViewById<ImageView>(R.id.icon_breaks).setImageResource(R.drawable.ic_lunchbreak_darkgray)
        findViewById<TextView>(R.id.breaks).text = shiftBreaksString

        findViewById<RelativeLayout>(R.id.unpaid_break_row).visibility = View.VISIBLE

    }

    private fun hideShiftBreaks() {
        findViewById<RelativeLayout>(R.id.unpaid_break_row).visibility = View.GONE
    }

    /**
     * For example, breaks of 30 and 15 minutes, where only the first has start and end times, give
     * "30 <min> (start-end), 15 <min>".
     */
    private fun getShiftBreakString(shiftBreaks: List<ShiftBreakDM>): String {
        return shiftBreaks.joinToString(", ", transform = shiftBreakFormatter)
    }

    /**
     * The notes row is hidden only when the entry notes are null or empty and no IN or OUT punch
     * has non-empty notes; if several punches of one type have notes, the last one in the list is
     * shown.
     */
    private fun showTimePunchNotes(punches: List<TimePunch>, timeSheetEntryVM: TimeSheetEntryVM) {
        var hideNotes = false

        if (timeSheetEntryVM.notes == null || timeSheetEntryVM.notes?.isEmpty() as Boolean) {
            hideNotes = true
            (findViewById<LinearLayout>(R.id.notes_layout)).visibility = View.GONE
        } else {
            (findViewById<TextView>(R.id.notes)).text = timeSheetEntryVM.notes
            (findViewById<LinearLayout>(R.id.notes_layout)).visibility = View.VISIBLE
        }

        for (punch in punches) {
            if (punch.type == TimePunch.Type.IN) {
                if (punch.notes.isNotEmpty()) {
                    (findViewById<TextView>(R.id.clock_in_notes)).text = punch.notes
                    (findViewById<LinearLayout>(R.id.clock_in_notes_layout)).visibility = View.VISIBLE
                    hideNotes = false
                }
            }

            if (punch.type == TimePunch.Type.OUT) {
                if (punch.notes.isNotEmpty()) {
                    (findViewById<TextView>(R.id.clock_out_notes)).text = punch.notes
                    (findViewById<LinearLayout>(R.id.clock_out_notes_layout)).visibility = View.VISIBLE
                    hideNotes = false
                }
            }
        }

        if (hideNotes == true) {
            (findViewById<RelativeLayout>(R.id.notes_row)).visibility = View.GONE
        } else if (hideNotes == false) {
            (findViewById<RelativeLayout>(R.id.notes_row)).visibility = View.VISIBLE
        }
    }

    /**
     * Each show builds a new fragment with the deleting message; a hide dismisses whichever
     * fragment was shown last.
     */
    fun showDeleteProgress(isVisible: Boolean) {
        if (isVisible) {
            progressFragment = ProgressFragment.newInstance(R.string.deleting_progress)
            progressFragment.show(supportFragmentManager)
        } else if (!isVisible) {
            progressFragment.dismiss()
        }
    }

    /**
     * RESULT_OK before finish lets the screen that launched this one know the entry is gone.
     */
    private fun showDeleteSuccess() {
        Toast.makeText(this, resources.getString(R.string.timesheet_entry_deleted), Toast.LENGTH_LONG).show()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Lets the presenter add its own state after the superclass, to be read back through
     * attachView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.saveState(outState)
    }

    /**
     * Refreshes only for the edit request code combined with an OK result; the "result" extra is
     * passed on as is, which may be null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val refreshedRequestCode = requestCode == REQUEST_CODE_TIME_SHEET_ENTRY_REFRESH
        val requestCodeResultOK = resultCode == RESULT_OK

        if (requestCodeResultOK && refreshedRequestCode) {
            presenter?.refreshTimeSheetEntry(data?.getParcelableExtra("result"))
        }
    }

}
