/*
 * Runs a single screen that creates or edits one timesheet entry: a presenter owns the entry data
 * and business steps, and this activity is its view. The presenter pushes
 * TimeSheetEntryCreateViewState objects into render, which turns each into one UI action. User
 * clicks and picker results go back to the presenter. Employee, position, schedule and job-site
 * pickers are separate activities whose results return through onActivityResult with request codes
 * 1 to 4. Three LiveData values (user, start time, date) feed a mediator that enables the submit
 * menu item, so that item exists only after onCreateOptionsMenu runs.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.locations.LocationListActivity
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.positions.PositionListActivity
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.shiftbreaks.BreakLengthPickerDialogFragment
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment
import com.valnotix.wiw.shiftbreaks.ShiftBreakRecyclerViewAdapter
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.ProgressFragment
import com.valnotix.wiw.ui.widget.InTimePickerDialogFragment
import com.valnotix.wiw.ui.widget.LegacyOutTimePickerDialogFragment
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.Location
import com.cynovio.core.model.Position
import com.cynovio.core.model.Site
import com.cynovio.core.model.TimePunch
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.formatting.TemporalFormatter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Implements TimeSheetEntryCreateView, so the presenter can call render and read the break lists
 * held by the shift-break adapter.
 */
class TimeSheetEntryCreateActivity : BaseAppCompatActivity(), TimeSheetEntryCreateView {
  /**
   * Every lateinit field below is filled by the injection call in onCreate, and reading one before
   * that throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var featureRouter: FeatureRouter
  @Inject
  lateinit var repository: TimeSheetRepository
  @Inject
  lateinit var preferences: AppPreferences
  @Inject
  lateinit var sitesRepository: SitesRepository
  @Inject
  lateinit var mercuryLogger: MercuryLogger
  @Inject
  lateinit var user: User
  @Inject
  lateinit var schedulerProviderV2: SchedulerProviderV2
  @Inject
  lateinit var account: Account

  /**
   * Null until onCreateOptionsMenu runs, so a setSubmitEnabled call before then changes nothing.
   */
  private var menu: Menu? = null
  /**
   * Created in onCreate, and every use goes through a safe call, so clicks or results with no
   * presenter do nothing.
   */
  private var presenter: TimeSheetEntryCreatePresenter? = null
  /**
   * Created on first use and then reused, and its arguments are replaced before each show.
   */
  private var breakLengthDialogPicker: BreakLengthPickerDialogFragment? = null
  /**
   * Built by showShiftBreaks and set to null in onDestroy; while null the three break getters
   * return empty lists.
   */
  private var shiftBreakAdapter: ShiftBreakRecyclerViewAdapter? = null
  /**
   * Replaced each time the progress dialog is shown, so a dismiss acts only on the most recently
   * shown instance.
   */
  private var progressFragment: ProgressFragment = ProgressFragment()
  /**
   * Holds the notes-text subscription made in setupTextViewObservables; cleared in onDestroy.
   */
  private var disposables: CompositeDisposable = CompositeDisposable()

  /**
   * These three values are the inputs that setupTextViewObservables combines to decide whether
   * submit is enabled.
   */
  private val userLiveData: MutableLiveData<User?> = MutableLiveData()
  private val startTimeLiveData: MutableLiveData<LocalTime?> = MutableLiveData()
  private val dateLiveData: MutableLiveData<LocalDate?> = MutableLiveData()

  companion object {
    // Key under which onSaveInstanceState stores a copy of the adapter's break list.
    const val SAVED_STATE_SHIFT_BREAKS = "ShiftBreaks::ShiftBreak"
    // Extra key for the saved TimeSheetEntryVM in the result intent set by
    // showSaveConfirmationAndRedirect.
    const val UPDATED_TIMESHEET_ENTRY_VM_RESULT_ITEM = "result"

    private val LOGTAG = TimeSheetEntryCreateActivity::class.java.simpleName
    private const val ARG_EDITABLE_USER = "User"

    // Copies every extra of args into the intent, so callers put the TimeSheets string and the
    // TimeSheetEntryVM parcelable into that bundle.
    fun newIntent(context: Context, args: Bundle): Intent {
      val intent = Intent(context, TimeSheetEntryCreateActivity::class.java)
      intent.putExtras(args)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_create_time_sheet_entry)
    // Must come before the presenter is built, because the presenter constructor reads the
    // injected lateinit fields.
    Injector.getUserComponent().inject(this)

    // An absent extra becomes an empty string, so the presenter always gets a non-null value.
    val args = this.intent.getStringExtra("TimeSheets::TimeSheets") ?: ""
    // Falls back to a fresh, empty TimeSheetEntryVM both when the extra is missing and when it
    // reads as null.
    val timeSheetEntryVM = if (intent.hasExtra("TimeSheetEntryVM")) {
      intent.getParcelableExtra("TimeSheetEntryVM") ?: TimeSheetEntryVM()
    } else TimeSheetEntryVM()
    // Seeds the user LiveData only when an existing entry was passed in, so an edited entry starts
    // with its user counted toward enabling submit.
    if (intent.hasExtra("TimeSheetEntryVM")) {
      userLiveData.value = timeSheetEntryVM.timesUser
    }
    // The presenter gets this view and the saved state right away, so it may call render before
    // onCreate returns.
    presenter = TimeSheetEntryCreatePresenter(
      featureRouter,
      repository,
      sitesRepository,
      schedulerProviderV2,
      mercuryLogger,
      user,
      args,
      timeSheetEntryVM
    ).also { it.attachView(this, savedInstanceState) }
    val toolbar = findViewById<Toolbar>(R.id.toolbarEditTimeSheetEntry)
    setSupportActionBar(toolbar)
    // Finishes directly, without the unsaved-entry check that onKeyDown applies to the back key.
    toolbar.setNavigationOnClickListener { finish() }
    toolbar.setTitle(R.string.timesheet_entry)
  }

  /**
   * Each of these three getters reads the matching list from the current adapter, or returns a new
   * empty list when no adapter exists.
   */
  override fun getDeletedShiftBreaks(): List<ShiftBreakDM> {
    return shiftBreakAdapter?.deletedShiftBreaks ?: ArrayList()
  }

  override fun getUpdatedShiftBreaks(): List<ShiftBreakDM> {
    return shiftBreakAdapter?.updatedShiftBreaks ?: ArrayList()
  }

  override fun getCreatedShiftBreaks(): List<ShiftBreakDM> {
    return shiftBreakAdapter?.createdShiftBreaks ?: ArrayList()
  }

  /**
   * The when runs only its first matching branch, so the order below is a priority: a state with
   * both hideProgressDialog and showError set only dismisses the progress dialog, and its error is
   * not shown.
   */
  override fun render(state: TimeSheetEntryCreateViewState) {
    when {
      state.hideProgressDialog -> showDeleteProgress(false)
      state.showProgressDialog -> showDeleteProgress(true)
      state.showError != null -> {
        showError(state.showError)
      }
      state.showShiftBreaks != null -> {
        showShiftBreaks(state.showShiftBreaks)
      }
      state.showUser != null -> {
        showUser(state.showUser)
      }
      state.showDate -> {
        showDate()
      }
      state.addShiftBreak != null -> {
        shiftBreakAdapter?.addItem(state.addShiftBreak)
      }
      state.removeShiftBreak != null -> {
        shiftBreakAdapter?.removeItem(state.removeShiftBreak)
      }
      state.updateShiftBreak != null -> {
        shiftBreakAdapter?.updateItem(state.updateShiftBreak)
      }
      state.showBreakLengthDialog != null -> {
        showBreakLengthPicker(state.showBreakLengthDialog)
      }
      state.showLocationPicker != null -> {
        showLocationPicker(state.showLocationPicker)
      }
      state.showJobSitePicker != null -> {
        showSitePicker(state.showJobSitePicker)
      }
      state.showSelectUserMessage -> {
        showSnackBarMessage(getString(R.string.please_choose_employee))
      }
      state.showPositionPicker != null -> {
        showPositionPicker(state.showPositionPicker)
      }
      state.showJobSite != null -> {
        showJobSite(state.showJobSite)
      }
      state.showSchedule != null -> {
        showLocation(state.showSchedule)
      }
      state.showPosition != null -> {
        showPosition(state.showPosition)
      }
      state.hideSchedule -> {
        showLocation(null)
      }
      state.hidePosition -> {
        showPosition(null)
      }
      state.hideJobSite -> {
        showJobSite(null)
      }
      state.showSelectDateMessage -> {
        showSnackBarMessage(getString(R.string.select_date_snack_bar_message))
      }
      state.showSelectDateAndTimeMessage -> {
        showSnackBarMessage(getString(R.string.select_date_and_time_snack_bar_message))
      }
      state.showSelectStartTimeMessage -> {
        showSnackBarMessage(getString(R.string.select_time_snack_bar_message))
      }
      state.showSelectScheduleMessage -> {
        showSnackBarMessage(getString(R.string.please_select_a_location))
      }
      state.showStartTimePicker -> {
        showStartTimePicker()
      }
      state.showOutTimePicker -> {
        showEndTimePicker()
      }
      state.showStartTime != null -> {
        showStartTime(state.showStartTime)
      }
      state.showEndTime != null -> {
        showEndTime(state.showEndTime)
      }
      state.showSaveConfirmationAndRedirect != null -> {
        showSaveConfirmationAndRedirect(state.showSaveConfirmationAndRedirect)
      }
      state.showUnsavedTimeSheetEntryAlert -> {
        showUnsavedTimeSheetEntryAlert()
      }
      state.showEditableTimeSheetEntry != null -> {
        showEditableTimeSheetEntry(state.showEditableTimeSheetEntry)
      }
      state.showUserSelection -> {
        showUserSelection()
      }
      state.showBreakAuditBottomSheet != null -> {
        showBreakAuditBottomSheet(state.showBreakAuditBottomSheet)
      }
    }
  }

  /**
   * Each show makes and shows a new ProgressFragment, and hide dismisses the one stored last.
   */
  private fun showDeleteProgress(isVisible: Boolean) {
    if (isVisible) {
      progressFragment = ProgressFragment.newInstance(R.string.deleting_progress)
      progressFragment.show(supportFragmentManager)
    } else {
      if (!isVisible) {
        progressFragment.dismiss()
      }
    }
  }

  /**
   * Replaces any previous adapter, so the created, updated and deleted lists read by the getters
   * start again from this new adapter.
   */
  private fun showShiftBreaks(shiftBreaks: List<ShiftBreakDM>) {
    shiftBreakAdapter = ShiftBreakRecyclerViewAdapter(this, shiftBreaks)
    findViewById<RecyclerView>(R.id.recyclerShiftBreaks).adapter = shiftBreakAdapter
    findViewById<RecyclerView>(R.id.recyclerShiftBreaks).layoutManager = LinearLayoutManager(this)
    findViewById<LinearLayout>(R.id.layoutShiftBreaks).visibility = View.VISIBLE
  }

  /**
   * LiveData is updated even for null, which turns submit off, but the name label is only set for
   * a non-null user, which is why removeUser resets the label itself.
   */
  private fun showUser(user: User?) {
    userLiveData.value = user
    if (user != null) {
      findViewById<TextView>(R.id.employeeName).text = user.fullName
      findViewById<ImageButton>(R.id.buttonRemoveEmployee).visibility = View.VISIBLE
    }
  }

  /**
   * Null restores the placeholder text and makes the remove button INVISIBLE, which keeps its
   * layout space.
   */
  private fun showPosition(pos: Position?) {
    if (pos != null) {
      findViewById<TextView>(R.id.positionName).text = pos.name
      findViewById<ImageButton>(R.id.buttonRemovePosition).visibility = View.VISIBLE
    } else {
      findViewById<TextView>(R.id.positionName).text = getString(R.string.select_position)
      findViewById<ImageButton>(R.id.buttonRemovePosition).visibility = View.INVISIBLE
    }
  }

  private fun showLocation(location: Location?) {
    if (location != null) {
      findViewById<TextView>(R.id.locationName).text = location.name
      findViewById<ImageButton>(R.id.buttonRemoveLocation).visibility = View.VISIBLE
      // The address row is made visible only for a non-empty address and hidden otherwise.
      if (location.address.isNotEmpty()) {
        findViewById<TextView>(R.id.locationAddress).also {
          it.text = location.address
          it.visibility = View.VISIBLE
        }
      } else {
        findViewById<TextView>(R.id.locationAddress).visibility = View.GONE
      }
    } else {
      // With no location the address row is removed and the name returns to the schedule
      // placeholder.
      findViewById<TextView>(R.id.locationAddress).visibility = View.GONE
      findViewById<TextView>(R.id.locationName).text = getString(R.string.select_schedule_ellipsis)
      findViewById<ImageButton>(R.id.buttonRemoveLocation).visibility = View.INVISIBLE
    }
  }

  /**
   * Uses the same pattern as showLocation: a non-null site shows its name and shows its address
   * row only when the address is non-empty, and null restores the placeholder.
   */
  private fun showJobSite(site: Site?) {
    if (site != null) {
      findViewById<TextView>(R.id.siteName).text = site.name
      findViewById<ImageButton>(R.id.buttonRemoveSite).visibility = View.VISIBLE
      if (site.address.isNotEmpty()) {
        findViewById<TextView>(R.id.siteAddress).also {
          it.text = site.address
          it.visibility = View.VISIBLE
        }
      } else {
        findViewById<TextView>(R.id.siteAddress).visibility = View.GONE
      }
    } else {
      findViewById<TextView>(R.id.siteName).text = getString(R.string.select_site)
      findViewById<ImageButton>(R.id.buttonRemoveSite).visibility = View.INVISIBLE
      findViewById<TextView>(R.id.siteAddress).visibility = View.GONE
    }
  }

  /**
   * Reads the date from the presenter, not from the view state, so the presenter's startDate must
   * be set before a showDate state is rendered. The DateTime takes the current time of day, but
   * the chosen format prints only the weekday and date.
   */
  private fun showDate() {
    dateLiveData.value = presenter?.startDate
    findViewById<TextView>(R.id.editableDate).text = TemporalFormatter.formatDate(
      TemporalFormatter.DateTimeFormatType.FULL_DAY_OF_WEEK_SHORT_MONTH_DAY_YEAR,
      DateTime().withDate(presenter?.startDate)
    )
  }

  /**
   * Clears the job site by passing id 0 to the presenter rather than null.
   */
  fun removeSite(view: View) {
    presenter?.setJobSite(0)
  }

  fun removePosition(view: View) {
    presenter?.setPosition(null)
  }

  fun removeSchedule(view: View) {
    presenter?.setSchedule(null)
  }

  private fun showUserSelection() {
    findViewById<LinearLayout>(R.id.layoutUsers).visibility = View.VISIBLE
  }

  /**
   * The dialog uses 0-based months and Joda uses 1-based months: for March, monthOfYear 3 is
   * passed as 2, and a pick of month 2 comes back to setDate as 3. With no start date it opens on
   * today.
   */
  fun selectDate(view: View) {
    val date = presenter?.startDate ?: LocalDate()
    DatePickerDialog(
      this,
      R.style.AlertDialogTheme,
      { _, year, month, day ->
        presenter?.setDate(year, month + 1, day)
      }, date.year, date.monthOfYear - 1, date.dayOfMonth
    ).show()
  }

  /**
   * The label is reset here because showUser leaves the text unchanged for a null user.
   */
  fun removeUser(view: View) {
    presenter?.setUser(null)
    findViewById<TextView>(R.id.employeeName).text = getString(R.string.select_employee)
  }

  /**
   * Request code 1 is matched in onActivityResult; open-shift users are hidden and only one
   * employee can be picked.
   */
  fun selectUser(view: View) {
    startActivityForResult(
      EmployeePickerActivity.IntentBuilder(this)
        .shouldShowOpenShiftUser(false)
        .singleSelect()
        .build(),
      1
    )
  }

  fun selectEndTime(view: View) {
    presenter?.addEndTime()
  }

  /**
   * The picker gets both start and end dates and times, plus the 24-hour preference, and is tagged
   * with its own LOGTAG.
   */
  private fun showEndTimePicker() {
    LegacyOutTimePickerDialogFragment.newInstance(
      presenter?.startTime,
      presenter?.endTime,
      presenter?.startDate, presenter?.endDate, preferences.is24HourTime()
    ).show(supportFragmentManager, LegacyOutTimePickerDialogFragment.LOGTAG)
  }

  /**
   * Updates the presenter and the label directly, without waiting for a render.
   */
  fun removeEndTime(view: View) {
    presenter?.setEndTime(null)
    showEndTime(null)
  }

  fun createShiftBreak(view: View) {
    showBreakLengthPicker()
  }

  /**
   * With no break the argument bundle is empty; with a break it is stored under "ShiftBreak", so
   * the same dialog instance serves both creating and editing.
   */
  private fun showBreakLengthPicker(shiftBreak: ShiftBreakDM? = null) {
    if (breakLengthDialogPicker == null) {
      breakLengthDialogPicker = BreakLengthPickerDialogFragment.newInstance()
    }
    val dialog = breakLengthDialogPicker
    if (dialog != null) {
      val args = Bundle()
      if (shiftBreak != null) {
        args.putParcelable("ShiftBreak", shiftBreak)
      }
      dialog.arguments = args
      dialog.show(supportFragmentManager, BreakLengthPickerDialogFragment::class.java.simpleName)
    }
  }

  fun selectJobSite(view: View) {
    presenter?.addJobSite()
  }

  fun selectLocation(view: View) {
    presenter?.addLocation()
  }

  fun selectPosition(view: View) {
    presenter?.addPosition()
  }

  /**
   * Request code 3 returns a Location list, whose first item becomes the schedule.
   */
  private fun showLocationPicker(editableUser: User) {
    startActivityForResult(
      LocationListActivity.newIntent(
        this,
        true,
        false,
        editableUser
      ),
      3
    )
  }

  /**
   * Request code 4; single selection, with the given location's id as the preselected item string.
   */
  private fun showSitePicker(location: Location?) {
    startActivityForResult(ItemPickerActivity.IntentBuilder(this, ItemType.SITE)
      .allowMultiselect(false)
      .withPreselectedItems(listOf(location?.id.toString())).build(),
      4)
  }

  /**
   * A null time changes neither the label nor startTimeLiveData, so the previous value keeps
   * counting toward enabling submit.
   */
  private fun showStartTime(startTime: LocalTime? = null) {
    if (startTime != null) {
      startTimeLiveData.value = startTime
      findViewById<TextView>(R.id.inTime).text = getFormattedTime(
        time = startTime,
        use24HourTime = preferences.is24HourTime(),
        user = user
      )
    }
  }

  /**
   * Null shows the "add" prompt, which is how removeEndTime clears the label.
   */
  private fun showEndTime(endTime: LocalTime? = null) {
    if (endTime != null) {
      findViewById<TextView>(R.id.outTime).text =
        getFormattedTime(
          time = endTime,
          use24HourTime = preferences.is24HourTime(),
          user = user,
          account = account
        )
    } else {
      findViewById<TextView>(R.id.outTime).text = getString(R.string.description_add)
    }
  }

  /**
   * Request code 2; the picker is offered only the positions held by the user being edited.
   */
  private fun showPositionPicker(editableUser: User) {
    startActivityForResult(
      PositionListActivity.newIntent(
        this,
        editableUser.positions,
        true,
        true
      ), 2
    )
  }

  fun selectStartTime(view: View) {
    presenter?.addStartTime()
  }

  private fun showStartTimePicker() {
    InTimePickerDialogFragment.newInstance(
      presenter?.startTime,
      preferences.is24HourTime()
    ).show(supportFragmentManager, InTimePickerDialogFragment.LOGTAG)
  }

  /**
   * Anchored to the root layout, and shown for LENGTH_LONG.
   */
  private fun showSnackBarMessage(message: String) {
    Snackbar.make(findViewById<RelativeLayout>(R.id.root_create_timesheet_entry), message, Snackbar.LENGTH_LONG)
      .show()
  }

  /**
   * Public, unlike the other show methods; errors go to APIErrorHelper, which shows a toast and
   * uses this class name as the log tag.
   */
  fun showError(throwable: Throwable) {
    APIErrorHelper.defaultHandlingWithToast(LOGTAG, this, throwable)
  }

  /**
   * Clears the notes subscription, drops the adapter so the break getters return empty lists, and
   * detaches the presenter.
   */
  override fun onDestroy() {
    super.onDestroy()
    disposables.clear()
    shiftBreakAdapter = null
    presenter?.detachView()
  }

  /**
   * resultCode is not checked; a cancelled picker usually returns null data, so each safe call
   * skips it. Each branch uses only the first item of the returned list.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Request codes: 1 employee, 2 position, 3 schedule, 4 job site
    when (requestCode) {
      1 -> {
        val userSelection = data?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")
        if (userSelection != null && userSelection.isNotEmpty()) {
          presenter?.showUser(userSelection[0].user)
        }
      }
      2 -> {
        val result = data?.getParcelableArrayListExtra<Position>("items")
        if (result != null) {
          presenter?.setPosition(result[0])
        }
      }
      3 -> {
        val result = data?.getParcelableArrayListExtra<Location>("items")
        if (result != null) {
          presenter?.setSchedule(result[0])
        }
      }
      4 -> {
        val result = data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")
        if (result != null) {
          // The item picker returns ids as strings, so the first one is parsed to a Long job-site
          // id.
          presenter?.setJobSite(result[0].toLong())
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * The menu must be stored before setupTextViewObservables runs, because the mediator observer
   * can call setSubmitEnabled at once and that needs the submit item.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_reset_password, menu)
    this.menu = menu
    setupTextViewObservables()
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Fills every field from the model. showDate reads the presenter's date, and then dateLiveData
   * is overwritten with model.startDate. The three LiveData writes at the end re-evaluate the
   * submit state.
   */
  private fun showEditableTimeSheetEntry(model: TimeSheetEntryVM) {
    showJobSite(model.jobSite)
    showUser(model.timesUser)
    showLocation(model.schedule)
    showEndTime(model.endTime)
    showStartTime(model.startTime)
    showDate()
    showPosition(model.position)
    if (model.punches != null) {
      showTimePunchNotes(model.punches)
    }
    findViewById<TextInputEditText>(R.id.timeSheetEntryNotes)
      .setText(model.notes, TextView.BufferType.EDITABLE)
    userLiveData.value = model.timesUser
    dateLiveData.value = model.startDate
    startTimeLiveData.value = model.startTime
  }

  /**
   * Goes through every punch, so when several IN or OUT punches have notes, the last one of each
   * type is what stays visible.
   */
  private fun showTimePunchNotes(punches: List<TimePunch> = ArrayList()) {
    for (punch in punches) {
      if (punch.type == TimePunch.Type.IN && punch.notes.isNotEmpty()) {
        findViewById<AppCompatTextView>(R.id.clockInNotes).text = punch.notes
        findViewById<LinearLayout>(R.id.layoutClockInNotes).visibility = View.VISIBLE
      }

      if (punch.type == TimePunch.Type.OUT && punch.notes.isNotEmpty()) {
        findViewById<AppCompatTextView>(R.id.clockOutNotes).text = punch.notes
        findViewById<LinearLayout>(R.id.layoutClockOutNotes).visibility = View.VISIBLE
      }
    }
  }

  /**
   * Swaps the checkmark icon and sets the click listener again on every call; a click saves
   * through the presenter.
   */
  private fun setSubmitEnabled(enabled: Boolean) {
    val icon = if (enabled) R.drawable.ic_menu_checkmark_enabled else R.drawable.ic_menu_checkmark_disabled
    menu?.findItem(R.id.submit)?.let {
      it.isEnabled = enabled
      it.icon = ContextCompat.getDrawable(this, icon)
      it.setOnMenuItemClickListener {
        presenter?.saveTimeSheetEntry()
        true
      }
    }
  }

  /**
   * Opens the break reminder sheet for the given UserTime's id.
   */
  private fun showBreakAuditBottomSheet(userTime: UserTime) {
    BreakReminderBottomDialogFragment.newInstance(userTime.id)
      .show(supportFragmentManager, BreakReminderBottomDialogFragment.LOGTAG)
  }

  private fun setupTextViewObservables() {
    // Submit is enabled only once user, start time and date are all set
    val mediatorLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    // Each source recomputes from its own new value plus the others' current values. For example,
    // a date set first gives false, adding the user still gives false, and setting the start time
    // then gives true.
    mediatorLiveData.addSource(userLiveData) {
      mediatorLiveData.value = (
          it != null
              && startTimeLiveData.value != null
              && dateLiveData.value != null
          )
    }
    mediatorLiveData.addSource(startTimeLiveData) {
      mediatorLiveData.value = (
          it != null
              && dateLiveData.value != null
              && userLiveData.value != null
          )
    }
    mediatorLiveData.addSource(dateLiveData) {
      mediatorLiveData.value = (
          it != null
              && startTimeLiveData.value != null
              && userLiveData.value != null
          )
    }
    // Tied to this activity's lifecycle; a null value (none emitted yet) leaves the submit item
    // unchanged.
    mediatorLiveData.observe(this) {
      if (it == true) setSubmitEnabled(true)
      else if (it == false) setSubmitEnabled(false)
    }
    // textChanges also emits the current text when subscribed, so the presenter receives the notes
    // already filled in by showEditableTimeSheetEntry, and then every later edit.
    disposables.add(RxTextView.textChanges(findViewById<TextInputEditText>(R.id.timeSheetEntryNotes))
      .map { it.toString() }
      .compose(schedulerProviderV2.appScheduler())
      .subscribe { text -> presenter?.setNotes(text) })
  }

  /**
   * Save hands off to the presenter, while the negative button finishes the activity and discards
   * the entry.
   */
  private fun showUnsavedTimeSheetEntryAlert() {
    val alert = AlertDialog.Builder(this)
    alert.setTitle(getString(R.string.dialog_save_time_entry_title))
    alert.setMessage(getString(R.string.dialog_save_time_entry_message))
    alert.setPositiveButton(
      getString(R.string.dialog_save_time_entry_positive_button),
      { _: DialogInterface?, _: Int -> presenter?.saveTimeSheetEntry() })
    alert.setNegativeButton(
      getString(R.string.dialog_save_time_entry_negative_button),
      { _: DialogInterface?, _: Int -> finish() })
    alert.show()
  }

  /**
   * Returns RESULT_OK with the saved entry under UPDATED_TIMESHEET_ENTRY_VM_RESULT_ITEM, then
   * finishes.
   */
  private fun showSaveConfirmationAndRedirect(timeSheetEntryVM: TimeSheetEntryVM) {
    Toast.makeText(this, getString(R.string.timesheet_entry_saved), Toast.LENGTH_LONG).show()
    val intent = Intent()
    intent.putExtra(UPDATED_TIMESHEET_ENTRY_VM_RESULT_ITEM, timeSheetEntryVM)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  /**
   * For back with unsaved changes, super is skipped, so the default back handling does not begin
   * and the alert decides between saving and leaving. Other keys, and back with nothing unsaved,
   * go to super.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    val unsavedEntry: Boolean = presenter?.shouldShowUnsavedEntryDialog() ?: false
    if (keyCode == KeyEvent.KEYCODE_BACK && unsavedEntry) {
      showUnsavedTimeSheetEntryAlert()
      return false
    }
    return super.onKeyDown(keyCode, event)
  }

  /**
   * Saves a copy of the adapter's current list only when an adapter exists, then lets the
   * presenter add its own state to the same bundle.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    val adapter = shiftBreakAdapter
    if (adapter != null) {
      val list = ArrayList(adapter.data)
      outState.putParcelableArrayList(SAVED_STATE_SHIFT_BREAKS, list)
    }
    presenter?.saveState(outState)
  }
}
