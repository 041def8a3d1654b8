/*
 * Drives a form that creates a new timesheet entry or edits an existing one, and leaves every
 * decision to an injected presenter. Taps, text changes and picker results go to the presenter,
 * and the presenter pushes a TimesheetEditViewState back through render, which routes each state
 * to one renderer. Pickers return in two ways: request-code launches are read in onActivityResult,
 * and break edits and break attestation use registered result launchers. The nested IntentBuilder
 * packs the extras that onCreate passes to the presenter through attachView. Injection must finish
 * before attachView, and attachView needs the views to exist first.
 */
package com.valnotix.wiw.attendance.timesheets.update

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.attendance.timesheets.model.TimesheetDetailStateModel
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.position.PositionsItemPickerQueryVM
import com.valnotix.wiw.data.site.SitesItemPickerQueryVM
import com.valnotix.wiw.databinding.ActivityTimesheetEditBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shiftbreaks.BreakAttestationActivity
import com.valnotix.wiw.shiftbreaks.BreakLengthPickerDialogFragment
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateActivity
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksAdapter
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.formatDateToMediumLength
import com.valnotix.wiw.util.formatDateToShortLength
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.roundedString
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Implements TimesheetEditView so the presenter can call render. The activity keeps no form values
 * of its own: only the edit flag, the two break adapters and the text subscriptions.
 */
class TimesheetEditActivity : BaseAppCompatActivity(), TimesheetEditView {

    /**
     * Set by the Injector call in onCreate. Reading it before that call throws, which is why every
     * listener only touches it from inside a callback.
     */
    @Inject
    lateinit var presenter: TimesheetEditPresenter

    /**
     * Holds the manager-note text subscription and is cleared in onDestroy, so no note events
     * reach the presenter after the view is detached.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created on the first DataState that has breaks while the paid-breaks feature is off. Later
     * states only swap its data.
     */
    private var breaksAdapter: TimesheetEditBreakAdapter? = null
    /**
     * Read from the intent in onCreate. It picks the toolbar title and the analytics source passed
     * to the employee picker.
     */
    private var isEdit = false
    private lateinit var binding: ActivityTimesheetEditBinding
    /**
     * Used only when the clock-in-out-of-paid-breaks feature is on. It is created once and given
     * the update launcher, so break rows can open the break editor and send the result back here.
     */
    private var shiftBreaksAdapter: ShiftBreaksAdapter? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. Only RESULT_OK with an extra_break extra has any effect, and cancelled or
     * empty results are dropped.
     */
    private val updateBreakContractResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    if (it.hasExtra("extra_break")) {
                        val breakVM = result.data?.getParcelableExtra<ShiftBreakVM>(
                            "extra_break",
                        )

                        // The break editor sends the same break back for both edit and delete. The
                        // extra_deleted flag decides whether the presenter removes it or replaces
                        // it.
                        if (result.data?.hasExtra("extra_deleted") == true) {
                            breakVM?.let {
                                presenter.onBreakRemoveClicked(it)
                            }
                        } else {
                            breakVM?.let {
                                presenter.onBreakEdited(it)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Receives a break made by the add-break button in renderData. It reaches the presenter only
     * when the editor returns RESULT_OK with a parcelable break.
     */
    private val createBreakContractResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    if (it.hasExtra("extra_break")) {
                        val vm = result.data?.getParcelableExtra<ShiftBreakVM>(
                            "extra_break",
                        )

                        vm?.let {
                            presenter.onBreakAdded(vm)
                        }
                    }
                }
            }
        }

    /**
     * Calls the presenter whatever result code the attestation screen returns, so cancelling it
     * still counts as finishing it here.
     */
    private val breakAttestationContractResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            presenter.handleBreakAttestationSuccess()
        }

    /**
     * The order matters: the binding must exist before the toolbar and listeners use it, injection
     * before any presenter call, and attachView last so the first render finds every view ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimesheetEditBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Builds a subcomponent around this view and fills the presenter field. The presenter is
        // unusable until this call returns.
        Injector.userComponent
            .plus(TimesheetEditModule(this))
            .inject(this)

        binding.toolbar.root.apply {
            // A missing extras bundle or a missing key both give false, so an intent built with
            // create() or with no mode at all opens in create mode.
            isEdit = intent.extras?.getBoolean("com.valnotix.wiw.attendance.timesheets.update.key.editMode") ?: run { false }
            setTitle(getString(if (isEdit) R.string.edit_timesheet_entry else R.string.create_timesheet_entry))

            setSupportActionBar(this)
        }

        // The listeners only call the presenter later, when the user acts, so wiring them before
        // attachView does not touch presenter state early.
        initListeners()

        with(binding.breaksRecycler) {
            layoutManager =
                LinearLayoutManager(context)
        }

        // Intent extras take priority. The saved-instance bundle is passed only when the launching
        // intent carried no extras bundle at all.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    /**
     * The subscriptions are cleared before detaching, so no late text event reaches a presenter
     * that has already dropped its view.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_timesheet_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Called again after each render through invalidateOptionsMenu, so the save item follows the
     * presenter's current validity.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_save)?.let {
            it.isEnabled = presenter.isSaveEnabled()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Both toolbar back and save are left to the presenter. Back may show the discard confirmation
     * instead of closing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackPressed()
                true
            }
            R.id.menu_save -> {
                presenter.onSaveClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Handles only the pickers opened with startActivityForResult. The break and attestation
     * screens return through the registered launchers instead. Any non-OK result is ignored, and
     * super always runs.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The employee picker is opened single-select, so only the first returned employee
                // matters. An empty list sends nothing to the presenter.
                TimesheetEditKeys.REQUEST_CODE_USER ->
                    data
                        ?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")
                        ?.firstOrNull()?.let { employee ->
                            presenter.onWhoChosen(employee.user)
                        }
                // A missing intent, a missing list or a non-numeric id all become 0L. For example,
                // ["abc"] throws NumberFormatException inside runCatching, which is logged and
                // replaced with 0L, while ["42","7"] gives 42.
                TimesheetEditKeys.REQUEST_CODE_SCHEDULE -> {
                    runCatching { data?.getLongIdFromIntent() ?: 0L }
                        .onFailure { Timber.d(it, "failed to parse scheduleId from result intent") }
                        .getOrDefault(0L)
                        .also {
                            presenter.onScheduleChosen(it)
                        }
                }
                TimesheetEditKeys.REQUEST_CODE_POSITION -> {
                    runCatching { data?.getLongIdFromIntent() ?: 0L }
                        .onFailure { Timber.d(it, "failed to parse positionId from result intent") }
                        .getOrDefault(0L)
                        .also {
                            // REQUEST_CODE_POSITION and REQUEST_CODE_SITE pair with
                            // showPositionPicker and showSitePicker and follow the same 0L
                            // fallback.
                            presenter.onPositionChosen(it, resources)
                        }
                }

                TimesheetEditKeys.REQUEST_CODE_SITE -> {
                    runCatching { data?.getLongIdFromIntent() ?: 0L }
                        .onFailure { Timber.d(it, "failed to parse siteId from result intent") }
                        .getOrDefault(0L)
                        .also {
                            presenter.onSiteChosen(it, resources)
                        }
                }
            }
        }
        // Runs for every request code and result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Nested sealed states pass through a second dispatch in their own renderers. ModalState can
     * also arrive inside a DataState.
     */
    override fun render(state: TimesheetEditViewState) {
        when (state) {
            is TimesheetEditViewState.DataState -> renderData(state)
            is TimesheetEditViewState.ModalState -> renderModal(state)
            is TimesheetEditViewState.LoadingState -> renderLoading(state)
            is TimesheetEditViewState.ErrorState -> renderError(state)
            is TimesheetEditViewState.Success -> renderSuccess(state)
            is TimesheetEditViewState.Cancel -> renderCancel(state)
            is TimesheetEditViewState.CanOnlyAssignForSelf -> renderCanOnlyAssignForSelf(state)
            is TimesheetEditViewState.ShowBreakAttestationPromptState ->
                renderBreakAttestation(
                    state,
                )
            is TimesheetEditViewState.BreaksOutSideTimeDurationDataState ->
                renderBreaksOutSideTimeDurationDataState(
                    state,
                )
            is TimesheetEditViewState.TotalBreaksDurationErrorViewState ->
                renderTotalBreaksDurationError()
        }

        // Makes the menu call onPrepareOptionsMenu again after any state change, so the save item
        // is re-checked against the presenter each time.
        invalidateOptionsMenu()
    }

    /**
     * The currency label shows while the field has focus or holds text. Leaving the field rewrites
     * a non-blank value through roundedString.
     */
    private fun setupTipsListeners() {
        binding.tipsAmount.setOnFocusChangeListener { _, focused ->
            binding.tipsCurrency.setIsPresent((focused || !binding.tipsAmount.text.isNullOrBlank()))
            // The setText below fires the text watcher again, so the presenter receives the
            // rounded value and not the raw typed one.
            if (!focused && binding.tipsAmount.text?.isNotBlank() == true) {
                binding.tipsAmount.setText(binding.tipsAmount.text.toString().roundedString())
            }
        }
        binding.tipsAmount.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Runs on every edit and also on programmatic setText, including the one in
                // renderData. The presenter gets the text as typed and null only when the Editable
                // is null.
                override fun afterTextChanged(s: Editable?) {
                    presenter.onShiftTipsChanged(s?.toString())
                }
            },
        )
    }

    /**
     * Each row tap only tells the presenter. The presenter answers with a ModalState that opens
     * the matching picker or dialog.
     */
    private fun initListeners() {
        binding.whoContainer.setOnClickListener { presenter.onWhoClicked() }
        binding.dateContainer.setOnClickListener { presenter.onDateClicked() }
        binding.timeInContainer.setOnClickListener { presenter.onTimeInClicked() }
        binding.timeOutContainer.setOnClickListener { presenter.onTimeOutClicked() }
        binding.scheduleContainer.setOnClickListener { presenter.onScheduleClicked() }
        binding.scheduleRemoveImg.setOnClickListener { presenter.onScheduleRemoveClicked() }
        binding.positionContainer.setOnClickListener { presenter.onPositionClicked() }
        binding.positionRemoveImg.setOnClickListener { presenter.onPositionRemoveClicked() }
        binding.siteContainer.setOnClickListener { presenter.onSiteClicked() }
        binding.siteRemoveImg.setOnClickListener { presenter.onSiteRemoveClicked() }
        binding.addBreaksText.setOnClickListener { presenter.onAddBreakClicked() }
        setupTipsListeners()

        // skipInitialValue drops the event sent at subscription time, so only later text reaches
        // the presenter. Text set by renderData still counts as a change and is reported.
        disposables.add(
            RxTextView.afterTextChangeEvents(binding.managerNotesText)
                .skipInitialValue()
                .map { it.view().text.toString() }
                .compose(SchedulerProviderV2().appScheduler())
                .subscribe { presenter.onManagerNoteChanged(it) },
        )
    }

    /**
     * Runs for each DataState and redraws the whole form from it. Because of that, each field
     * shows only what the state holds, not what was on screen before.
     */
    private fun renderData(state: TimesheetEditViewState.DataState) {
        hideLoading()

        binding.dataContainer.visibility = View.VISIBLE

        // When the row is hidden, the name text is left as it was and not cleared.
        binding.whoContainer.apply {
            if (state.userRowVisible) {
                binding.whoText.text = state.selectedUser?.fullName
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Dates go out in medium form and the end date in short form. Missing values leave the
        // text empty.
        binding.dateText.text = state.selectedDate?.let { it.formatDateToMediumLength() }

        binding.timeInText.text =
            state.selectedInTime?.let {
                it.getFormattedTime(
                    state.is24HourFormat,
                    TimeZone.getDefault(),
                    false,
                )
            }
        binding.timeOutText.text =
            state.selectedOutTime?.let {
                it.getFormattedTime(
                    state.is24HourFormat,
                    TimeZone.getDefault(),
                    false,
                )
            }

        // A non-null displayedEndDate shows an extra label under the times, such as for a shift
        // that runs past midnight. The end-date row is hidden otherwise.
        binding.endDateText.apply {
            if (state.displayedEndDate != null) {
                binding.endDateText.text =
                    getString(
                        R.string.on_date_insert,
                        state.displayedEndDate.formatDateToShortLength(),
                    )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.scheduleText.text = state.selectedSchedule?.name
        binding.scheduleRemoveImg.visibility =
            if (state.selectedSchedule != null) View.VISIBLE else View.GONE
        binding.positionText.text = state.selectedPosition?.name
        binding.positionRemoveImg.visibility =
            if (state.selectedPosition != null) View.VISIBLE else View.GONE
        // The presenter's site flag decides visibility on its own. With sites off, any selected
        // site in the state is not shown.
        if (presenter.areSitesEnabled()) {
            binding.siteContainer.visibility = View.VISIBLE
            binding.siteText.text = state.selectedJobSite?.name
            binding.siteRemoveImg.visibility =
                if (state.selectedJobSite != null) View.VISIBLE else View.GONE
        } else {
            binding.siteContainer.visibility = View.GONE
        }

        // An existing tips value keeps the row visible even when tips are off, but the field below
        // is then disabled so the value can only be read.
        if (state.shouldShowTips || state.cashTips != null) {
            binding.tipsContainer.visibility = View.VISIBLE
            binding.tipsCurrency.text = state.currency
            binding.tipsCurrency.setIsPresent(!state.cashTips.isNullOrBlank())
            binding.tipsAmount.setText(state.cashTips)
            // Setting the text above also triggers the tips watcher, so the presenter hears the
            // state's own value again.
            binding.tipsAmount.isEnabled = state.shouldShowTips
        } else {
            binding.tipsContainer.visibility = View.GONE
        }

        // This is the older break list, shown only when the paid-breaks feature is off and there
        // is at least one break. The adapter keeps the 24-hour flag, user and account from the
        // state it was first built with.
        binding.breaksRecycler.apply {
            if (state.breaks.isNotEmpty() &&
                !presenter.isClockInOutOfPaidBreaksEnabled()
            ) {
                // Only the first matching render builds the adapter. Later ones call setData, so
                // only the break list follows later states.
                if (breaksAdapter == null) {
                    breaksAdapter = TimesheetEditBreakAdapter(
                        this@TimesheetEditActivity,
                        state.breaks,
                        state.is24HourFormat,
                        state.currentUser,
                        state.account,
                        this@TimesheetEditActivity.presenter,
                    )
                    binding.breaksRecycler.adapter = breaksAdapter
                } else {
                    breaksAdapter?.setData(state.breaks)
                }

                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // With the feature on, the newer break layout is used and the add button is wired again on
        // every render. The click therefore always uses the latest state's date and times.
        if (presenter.isClockInOutOfPaidBreaksEnabled()) {
            binding.addBreakLayout.setIsPresent(true)

            // Joins the chosen date and in/out times into full date-times with seconds set to 0. A
            // missing date or time gives null for that bound.
            binding.addBreakLayout.setOnClickListener {
                val selectedDate = state.selectedDate
                val selectedInTime = state.selectedInTime
                val shiftStart = if (selectedDate != null && selectedInTime != null) {
                    DateTime(
                        selectedDate.year,
                        selectedDate.monthOfYear,
                        selectedDate.dayOfMonth,
                        selectedInTime.hourOfDay,
                        selectedInTime.minuteOfHour,
                        0,
                    )
                } else {
                    null
                }

                // The shift ends on the displayed end date when it differs from the start date
                val endDate = state.displayedEndDate ?: state.selectedDate
                val selectedOutTime = state.selectedOutTime
                // For example, in at 22:00 and out at 06:00 with a displayedEndDate of the next
                // day gives an end at 06:00 on that next day. Without an end date the end falls on
                // the start date.
                val shiftEnd = if (endDate != null && selectedOutTime != null) {
                    DateTime(
                        endDate.year,
                        endDate.monthOfYear,
                        endDate.dayOfMonth,
                        selectedOutTime.hourOfDay,
                        selectedOutTime.minuteOfHour,
                        0,
                    )
                } else {
                    null
                }

                // Passes the current total break length and last break index from the presenter,
                // so the editor can check a new break against the shift bounds and the existing
                // breaks.
                val intent = ShiftBreakCreateUpdateActivity.IntentBuilder(
                    context = this,
                    totalBreakLength = this.presenter.getTotalBreakLength(),
                    lastBreakIndex = this.presenter.getLastBreakIndex(),
                    selectedInTime = shiftStart,
                    selectedOutTime = shiftEnd,
                ).build()
                createBreakContractResult.launch(intent)
            }

            updateShiftBreaksLayout(state)
        }

        // An empty or null note leaves the field untouched, so a DataState without a note never
        // wipes text the user typed.
        if (!state.managerNote.isNullOrEmpty()) {
            binding.managerNotesText.setText(state.managerNote)
        }

        // A DataState may carry a pending modal, which opens after the fields are filled, so the
        // picker opens over an up-to-date form.
        state.modalState?.let {
            renderModal(it)
        }

        binding.roundingDisclaimerContainer.visibility =
            if (!state.showRoundingDisclaimer) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Hides the older breaks container and shows the newer list. The adapter is built once with
     * the presenter and the update launcher, and later calls only refresh its data.
     */
    private fun updateShiftBreaksLayout(state: TimesheetEditViewState.DataState) {
        binding.breaksContainer.setIsPresent(false)
        binding.shiftBreaksLayout.setIsPresent(true)
        if (shiftBreaksAdapter == null) {
            shiftBreaksAdapter = ShiftBreaksAdapter(
                presenter,
                updateBreakContractResult,
            )
            binding.breaksList.layoutManager = LinearLayoutManager(this)
            binding.breaksList.adapter = shiftBreaksAdapter
            shiftBreaksAdapter?.setData(state.breaks)
        } else {
            shiftBreaksAdapter?.setData(state.breaks)
        }

        // Stale errors are cleared on every render before new ones go on, so a fixed break loses
        // its error mark.
        shiftBreaksAdapter?.clearErrorList()

        // A single message for all breaks takes priority. The per-break list is applied only when
        // there is no such message.
        if (state.allBreaksUniversalErrorMessage != null) {
            shiftBreaksAdapter?.setErrorOnAllItems(
                state.allBreaksUniversalErrorMessage,
            )
        } else if (!state.breaksOutsideShiftDurationErrorList.isNullOrEmpty()) {
            shiftBreaksAdapter?.setErrorList(
                state.breaksOutsideShiftDurationErrorList,
            )
        }
    }

    private fun hideData() {
        binding.dataContainer.visibility = View.GONE
    }

    /**
     * Opens the attestation screen with the timesheet id and which kinds of break to ask about.
     * Its result always ends in handleBreakAttestationSuccess.
     */
    private fun renderBreakAttestation(state: TimesheetEditViewState.ShowBreakAttestationPromptState) {
        val intent = BreakAttestationActivity.IntentBuilder(
            context = this,
            timeId = state.timeId,
            shouldShowUnpaidBreakPrompt = state.trackUnpaidBreaks,
            shouldShowPaidBreakPrompt = state.trackPaidBreaks,
        ).build()
        breakAttestationContractResult.launch(intent)
    }

    private fun renderError(state: TimesheetEditViewState.ErrorState) {
        hideLoading()

        when (state) {
            is TimesheetEditViewState.ErrorState.ApiError -> renderApiError(state)
            is TimesheetEditViewState.ErrorState.Timeout -> renderTimeout(state)
            is TimesheetEditViewState.ErrorState.FieldDisabled -> renderFieldDisabledReason(state)
        }
    }

    /**
     * Falls back to the generic server error text when the helper finds no message for the error.
     */
    private fun renderApiError(state: TimesheetEditViewState.ErrorState.ApiError) {
        showSnackbarMessage(
            APIErrorHelper.getErrorMessage(this, state.error)
                ?: getString(R.string.error_server),
        )
    }

    private fun renderFieldDisabledReason(state: TimesheetEditViewState.ErrorState.FieldDisabled) {
        showSnackbarMessage(getString(state.reasonId))
    }

    private fun renderTimeout(state: TimesheetEditViewState.ErrorState.Timeout) {
        showSnackbarMessage(getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootTimesheetEdit, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * InitialLoading uses the full-screen animation and hides the form. ActionLoading uses a
     * dialog and keeps the form visible behind it.
     */
    private fun renderLoading(state: TimesheetEditViewState.LoadingState) {
        when (state) {
            is TimesheetEditViewState.LoadingState.InitialLoading -> showInitialLoading()
            is TimesheetEditViewState.LoadingState.ActionLoading -> showActionLoading()
            is TimesheetEditViewState.LoadingState.HideLoading -> hideLoading()
        }
    }

    /**
     * Hides the form and any action dialog, so only the animation shows until the first DataState
     * calls hideLoading.
     */
    private fun showInitialLoading() {
        hideData()
        hideActionLoading()

        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    /**
     * Reuses a loader dialog already found under the tag and adds one only when none exists or the
     * tagged fragment has another type. commitAllowingStateLoss lets the commit run even after the
     * activity state has been saved.
     */
    private fun showActionLoading() {
        hideInitialLoading()

        supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.attendance.timesheets.update.loadingDialogFragment")
            ?.let { (it as? LoaderDialogFragment)?.run { supportFragmentManager.beginTransaction().show(this).commitAllowingStateLoss() } }
            ?: run {
                LoaderDialogFragment.newInstance(null, true).also {
                    supportFragmentManager.beginTransaction()
                        .add(it, "com.valnotix.wiw.attendance.timesheets.update.loadingDialogFragment")
                        .show(it)
                        .commitAllowingStateLoss()
                }
            }
    }

    /**
     * Looks the dialog up by the same tag showActionLoading uses. Nothing happens when no loader
     * is attached.
     */
    private fun hideActionLoading() {
        val loaderDialogFragment =
            supportFragmentManager.findFragmentByTag(
                "com.valnotix.wiw.attendance.timesheets.update.loadingDialogFragment",
            )
                as? LoaderDialogFragment

        loaderDialogFragment?.dismiss()
    }

    private fun hideLoading() {
        hideInitialLoading()
        hideActionLoading()
    }

    /**
     * Every picker or dialog reports back to the presenter, either through its own callback or
     * through the activity result handlers.
     */
    private fun renderModal(state: TimesheetEditViewState.ModalState) {
        when (state) {
            is TimesheetEditViewState.ModalState.DatePicker -> renderDatePicker(state)
            is TimesheetEditViewState.ModalState.InTimePicker -> renderInTimePicker(state)
            is TimesheetEditViewState.ModalState.OutTimePicker -> renderOutTimePicker(state)
            is TimesheetEditViewState.ModalState.BreakLengthPicker ->
                renderBreakLengthPicker(
                    state,
                )
            is TimesheetEditViewState.ModalState.BreakDialogConfirmation ->
                renderBreakDialogConfirmation(
                    state,
                )
            is TimesheetEditViewState.ModalState.EmployeePicker ->
                showEmployeePicker(
                    state,
                )
            is TimesheetEditViewState.ModalState.SchedulePicker -> showSchedulePicker(state)
            is TimesheetEditViewState.ModalState.PositionPicker -> showPositionPicker(state)
            is TimesheetEditViewState.ModalState.SitePicker -> showSitePicker(state)
            is TimesheetEditViewState.ModalState.DiscardChangesConfirmation ->
                showDiscardChangesConfirmation(
                    state,
                )
        }
    }

    private fun renderDatePicker(state: TimesheetEditViewState.ModalState.DatePicker) {
        // Android's picker counts months from 0 and Joda from 1, hence the -1 going in and the +1
        // coming out. For example, Joda month 3 opens the picker at index 2, and picking index 2
        // gives month 3 again. Joda clamps the day when the month changes, and the day is set
        // last, so the chosen date comes out exact.
        DatePickerDialog(
            this,
            R.style.AlertDialogTheme,
            { _, year, month, day ->
                val date = LocalDate().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day)
                presenter.onDateChosen(date)
            },
            state.initialDate.year,
            state.initialDate.monthOfYear - 1,
            state.initialDate.dayOfMonth,
        ).also {
            // The upper limit is set only when the presenter disables future dates and also
            // returns a max date.
            if (presenter.disableFutureDates()) {
                presenter.getMaxDate()?.let { datePicker -> it.datePicker.maxDate = datePicker.millis }
            }
        }
            .also { it.setOnCancelListener { presenter.onDialogCanceled() } }
            .show()
    }

    /**
     * The seconds and milliseconds are set to zero, so the chosen time carries only the hour and
     * minute from the dialog.
     */
    private fun renderInTimePicker(state: TimesheetEditViewState.ModalState.InTimePicker) {
        val time = state.initialTime
        val is24Hour = state.is24HourFormat

        // A cancelled dialog goes to onDialogCanceled, which lets the presenter clear the pending
        // modal.
        TimePickerDialog(
            this,
            R.style.AlertDialogTheme,
            { _, hour, minute ->

                val localTime =
                    LocalTime()
                        .withHourOfDay(hour)
                        .withMinuteOfHour(minute)
                        .withSecondOfMinute(0)
                        .withMillisOfSecond(0)
                presenter.onTimeInChosen(localTime)
            },
            time.hourOfDay,
            time.minuteOfHour,
            is24Hour,
        )
            .also { it.setOnCancelListener { presenter.onDialogCanceled() } }
            .show()
    }

    private fun renderOutTimePicker(state: TimesheetEditViewState.ModalState.OutTimePicker) {
        val time = state.initialTime
        val is24Hour = state.is24HourFormat

        TimePickerDialog(
            this,
            R.style.AlertDialogTheme,
            { _, hour, minute ->

                val localTime =
                    LocalTime()
                        .withHourOfDay(hour)
                        .withMinuteOfHour(minute)
                        .withSecondOfMinute(0)
                        .withMillisOfSecond(0)
                presenter.onTimeOutChosen(localTime)
            },
            time.hourOfDay,
            time.minuteOfHour,
            is24Hour,
        )
            .also { it.setOnCancelListener { presenter.onDialogCanceled() } }
            .show()
    }

    /**
     * Reuses a break picker already shown under the tag. Otherwise it creates one, with a limit
     * when maxLength is given and the default picker when it is null.
     */
    private fun renderBreakLengthPicker(state: TimesheetEditViewState.ModalState.BreakLengthPicker) {
        supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.attendance.timesheets.update.breakPickerDialogFragment")
            ?.let { (it as? BreakLengthPickerDialogFragment)?.run { supportFragmentManager.beginTransaction().show(this).commitAllowingStateLoss() } }
            ?: run {
                // maxLength is converted with toInt, so any fraction is dropped before it becomes
                // the limit.
                val fragment =
                    state.maxLength?.toInt()?.let { BreakLengthPickerDialogFragment.newInstance(it) }
                        ?: BreakLengthPickerDialogFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .add(
                        fragment,
                        "com.valnotix.wiw.attendance.timesheets.update.breakPickerDialogFragment",
                    )
                    .show(fragment)
                    .commitAllowingStateLoss()
            }
    }

    /**
     * Shows the break reminder for the given time entry. As with the other tagged dialogs, an
     * existing fragment is shown again and no copy is added.
     */
    private fun renderBreakDialogConfirmation(state: TimesheetEditViewState.ModalState.BreakDialogConfirmation) {
        supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.attendance.timesheets.update.breakReminderDialogFragment")
            ?.let { (it as? BreakReminderBottomDialogFragment)?.run { supportFragmentManager.beginTransaction().show(this).commitAllowingStateLoss() } }
            ?: run {
                val fragment =
                    BreakReminderBottomDialogFragment.newInstance(state.userTimeVM.id)
                supportFragmentManager.beginTransaction()
                    .add(fragment, "com.valnotix.wiw.attendance.timesheets.update.breakReminderDialogFragment")
                    .show(fragment)
                    .commitAllowingStateLoss()
            }
    }

    /**
     * Opens a single-choice picker limited to the ids the presenter allows for the current role.
     * The current user is preselected, the open shift user is hidden, and the result is read under
     * REQUEST_CODE_USER.
     */
    private fun showEmployeePicker(state: TimesheetEditViewState.ModalState.EmployeePicker) {
        val selectedUser = state.selectedUser

        EmployeePickerActivity.IntentBuilder(
            this,
            if (isEdit) {
                AssignUsersValues.AssignUsersSourceValues.TimesheetEdit
            } else {
                AssignUsersValues.AssignUsersSourceValues.TimesheetCreate
            },
        )
            .singleSelect()
            .employeeIds(ArrayList(presenter.getEmployeeIdsForRole()))
            .also { if (selectedUser != null) it.preSelectedEmployeeIds(arrayListOf(selectedUser.id)) }
            .shouldShowOpenShiftUser(false)
            .build()
            .also {
                startActivityForResult(it, TimesheetEditKeys.REQUEST_CODE_USER)
            }
    }

    /**
     * Lists the selected user's locations, or none when that list is null. A missing selected
     * schedule is passed through the string template as the text null.
     */
    private fun showSchedulePicker(state: TimesheetEditViewState.ModalState.SchedulePicker) {
        ItemPickerActivity.IntentBuilder(
            this,
            ItemType.LOCATION_ADDRESS,
        ).withQuery(LocationsItemPickerQueryVM(state.selectedUser.locations.orEmpty()))
            .withPreselectedItems(listOf("${state.selectedSchedule?.id}"))
            .build()
            .also {
                startActivityForResult(it, TimesheetEditKeys.REQUEST_CODE_SCHEDULE)
            }
    }

    /**
     * Limits the list to the state's position ids and adds a no-position entry. That entry's
     * result falls through getLongIdFromIntent to whatever id the picker returns, or 0L when it
     * returns none.
     */
    private fun showPositionPicker(state: TimesheetEditViewState.ModalState.PositionPicker) {
        ItemPickerActivity.IntentBuilder(
            this,
            ItemType.POSITION,
        )
            .withPreselectedItems(listOf("${state.selectedPosition?.id}"))
            .withQuery(PositionsItemPickerQueryVM(positionIds = state.positionIds))
            .withSpecialCaseItem(
                SpecialCaseItem(
                    true,
                    getString(R.string.no_position),
                ),
            )
            .build()
            .also {
                startActivityForResult(it, TimesheetEditKeys.REQUEST_CODE_POSITION)
            }
    }

    /**
     * Lists the sites of the selected schedule only, so this state always needs a non-null
     * schedule. A no-site entry is added the same way as for positions.
     */
    private fun showSitePicker(state: TimesheetEditViewState.ModalState.SitePicker) {
        ItemPickerActivity.IntentBuilder(
            this,
            ItemType.SITE,
        )
            .withPreselectedItems(listOf("${state.selectedJobSite?.id}"))
            .withQuery(SitesItemPickerQueryVM(null, listOf(state.selectedSchedule.id)))
            .withSpecialCaseItem(
                SpecialCaseItem(
                    true,
                    getString(R.string.no_site),
                ),
            )
            .build()
            .also {
                startActivityForResult(it, TimesheetEditKeys.REQUEST_CODE_SITE)
            }
    }

    /**
     * The positive button is labelled cancel and keeps the user on the form through
     * onDialogCanceled. The negative button discards through the presenter.
     */
    private fun showDiscardChangesConfirmation(state: TimesheetEditViewState.ModalState.DiscardChangesConfirmation) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(R.string.timesheet_edit_you_have_unsaved_changes_confirm)
            .setPositiveButton(R.string.action_cancel) { _: DialogInterface, _: Int ->
                presenter.onDialogCanceled()
            }
            .setNegativeButton(R.string.action_discard) { _: DialogInterface, _: Int ->
                presenter.onDiscardChangesConfirmClicked()
            }
            .show()
    }

    /**
     * Returns the saved timesheet id to the caller under the newTimesheetId key, then closes.
     */
    private fun renderSuccess(state: TimesheetEditViewState.Success) {
        val result =
            Intent().apply {
                putExtra("com.valnotix.wiw.attendance.timesheets.update.key.newTimesheetId", state.timesheetId)
            }
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Closes without result data, so the caller sees only RESULT_CANCELED.
     */
    private fun renderCancel(state: TimesheetEditViewState.Cancel) {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun renderTotalBreaksDurationError() {
        showSnackbarMessage(getString(R.string.error_breaks_total_duration))
    }

    /**
     * The plural form follows numberOfBreaks, for example the singular text for 1 and the plural
     * text for 3. No format arguments are passed in.
     */
    private fun renderBreaksOutSideTimeDurationDataState(
        state: TimesheetEditViewState.BreaksOutSideTimeDurationDataState,
    ) {
        showSnackbarMessage(
            resources.getQuantityString(
                R.plurals.breaks_outside_range_plural,
                state.numberOfBreaks,
            ),
        )
    }

    /**
     * Shown when the current user tries to pick someone other than themselves.
     */
    private fun renderCanOnlyAssignForSelf(state: TimesheetEditViewState.CanOnlyAssignForSelf) {
        showSnackbarMessage(getString(R.string.you_can_only_create_an_entry_for_yourself))
    }

    // Returns the first id selected in the item picker, or 0 when nothing was selected
    @Throws(NumberFormatException::class)
    private fun Intent.getLongIdFromIntent(): Long =
        getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")
            ?.firstOrNull()
            ?.toLong()
            ?: 0L

    /**
     * Builds the launch intent in a fluent style. Every call adds extras to one shared Intent, so
     * calls can come in any order, and build adds screen and target last.
     */
    class IntentBuilder(
        context: Context,
        private val screen: String? = null,
        private val target: String? = null,
    ) {
        /**
         * Kept as a var only because each builder call reassigns it. apply returns the same
         * instance, so the Intent object never changes.
         */
        private var intent = Intent(context, TimesheetEditActivity::class.java)

        /**
         * Sets the mode flags to create. If edit is also called, the flags from the later call
         * remain.
         */
        fun create(): IntentBuilder {
            intent = setCreateMode()
            return this
        }

        fun payrollId(payrollId: Long): IntentBuilder {
            intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.payrollId", payrollId) }
            return this
        }

        fun payrollStart(payrollStart: DateTime): IntentBuilder {
            intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.payrollStart", payrollStart) }
            return this
        }

        fun payrollEnd(payrollEnd: DateTime): IntentBuilder {
            intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.payrollEnd", payrollEnd) }
            return this
        }

        fun user(user: User): IntentBuilder {
            intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.user", user) }
            return this
        }

        fun location(location: LocationViewModel?): IntentBuilder {
            intent = intent.apply { location?.let { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.schedule", it) } }
            return this
        }

        fun position(position: PositionVM?): IntentBuilder {
            intent = intent.apply { position?.let { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.position", it) } }
            return this
        }

        fun site(site: SiteVM?): IntentBuilder {
            intent = intent.apply { site?.let { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.jobSite", it) } }
            return this
        }

        /**
         * Switches to edit mode and copies the stored entry field by field. Null fields add no
         * extra, so the presenter must treat a missing key as unset. For example, an entry with no
         * end adds no timeOut extra.
         */
        fun edit(
            timeId: Long,
            stateModel: TimesheetDetailStateModel,
        ): IntentBuilder {
            // setEditMode works on the current intent, so extras added earlier, such as payrollId,
            // are kept.
            intent = setEditMode().apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.timeId", timeId) }
            stateModel.user?.let { intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.user", it) } }

            // The start value is stored under both the date key and the time-in key, so the
            // presenter can take the date and the time from one value.
            stateModel.start?.also {
                intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.date", it) }
                intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.timeIn", it) }
            }
            stateModel.tips?.also { intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.tips", it) } }
            stateModel.end?.also { intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.timeOut", it) } }
            stateModel.location?.also { intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.schedule", it) } }
            stateModel.position?.also { intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.position", it) } }
            stateModel.site?.also { intent = intent.apply { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.jobSite", it) } }

            // The breaks list is always added, even when empty, unlike the optional fields above.
            intent =
                intent.apply {
                    putParcelableArrayListExtra(
                        "com.valnotix.wiw.attendance.timesheets.update.key.breaks",
                        arrayListOf<Parcelable>().also { it.addAll(stateModel.breaks) },
                    )
                }

            intent = intent.apply { stateModel.managerNote?.also { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.managerNote", it) } }

            return this
        }

        /**
         * screen and target come from the constructor and are added only when non-null. Calling
         * build more than once returns the same Intent.
         */
        fun build(): Intent {
            intent = intent.apply { screen?.let { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.screen", it) } }
            intent = intent.apply { target?.let { putExtra("com.valnotix.wiw.attendance.timesheets.update.key.target", it) } }
            return intent
        }

        /**
         * Both flags are written, so an intent never carries createMode and editMode set to the
         * same value.
         */
        private fun setCreateMode(): Intent = intent.apply {
            putExtra("com.valnotix.wiw.attendance.timesheets.update.key.createMode", true)
            putExtra("com.valnotix.wiw.attendance.timesheets.update.key.editMode", false)
        }

        private fun setEditMode(): Intent = intent.apply {
            putExtra("com.valnotix.wiw.attendance.timesheets.update.key.createMode", false)
            putExtra("com.valnotix.wiw.attendance.timesheets.update.key.editMode", true)
        }
    }
}
