/*
 * Drives the Android screen for creating or editing a time-off request, acting as the view of a
 * presenter. onCreate injects CreateUpdateTimeOffRequestPresenter and attaches the activity with
 * the intent extras. Widget listeners, picker callbacks, the type spinner and the save menu item
 * then forward user input to presenter methods. The presenter answers through render(), which
 * hands each ViewState to a UI routine and then rebuilds the options menu so the save item follows
 * presenter.isSubmitEnabled(). Button presses in the edit confirmation dialog come back as
 * SharedEventFlow events. onDestroy detaches the presenter and clears the Rx subscriptions.
 */
package com.valnotix.wiw.requests.create

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityCreateUpdateRequestBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.requests.HelpDialogType
import com.valnotix.wiw.requests.PlaceholderTimeOffRequestTypeViewModel
import com.valnotix.wiw.requests.RequestHelpDialogFragment
import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel
import com.valnotix.wiw.requests.toBalanceString
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.formatDateToMediumLength
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.toTwoDecimals
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalTime
import timber.log.Timber

class CreateUpdateTimeOffRequestActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Tag for the Timber debug log written when paid hours can't be parsed.
     */
    private val LOGTAG = CreateUpdateTimeOffRequestActivity::class.java.simpleName

    /**
     * Holds the paid-hours RxTextView subscription so onDestroy can clear it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned only in setUpSpinner. updateSpinnerSelection reads it, so a SetSpinnerTypes state
     * must be rendered before any UpdateSpinnerSelection state, or the lateinit access throws.
     */
    private lateinit var adapter: RequestTypeSpinnerAdapter
    /**
     * Coroutine that collects the confirmation dialog's button events; it runs in lifecycleScope,
     * so it ends with the activity.
     */
    private var sharedEventJob: Job? = null

    /**
     * Set by the Injector call in onCreate; nothing may touch it before that line.
     */
    @Inject
    lateinit var presenter: CreateUpdateTimeOffRequestPresenter

    private lateinit var binding: ActivityCreateUpdateRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateUpdateRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before attachView below, because the presenter is lateinit until this
        // injection runs.
        Injector.userComponent.plus(CreateRequestModule(this)).inject(this)
        
        // Call presenter.attachView() before binding the sharedEvents flow
        presenter.attachView(this, intent.extras)

        setSupportActionBar(binding.toolbar.root)
        // The title is chosen after attachView, so isEditing() is read only once the presenter has
        // received the intent extras.
        supportActionBar?.title = getString(if (presenter.isEditing()) R.string.edit_time_off else R.string.request_time_off)

        // Listeners are wired last, so every callback they fire reaches a presenter that is
        // already injected and attached.
        setUpListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_request, menu)

        return true
    }

    /**
     * Runs again after each invalidateOptionsMenu() from render() and the paid-hours listener. The
     * save item's enabled state and disabled icon come from presenter.isSubmitEnabled().
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val saveMenuItem = menu.findItem(R.id.menu_save)

        saveMenuItem?.let {
            val isSaveEnabled = presenter.isSubmitEnabled()

            it.isEnabled = isSaveEnabled

            if (!isSaveEnabled) {
                it.icon = ContextCompat.getDrawable(this@CreateUpdateTimeOffRequestActivity, R.drawable.ic_menu_checkmark_disabled)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
            }
            // Saving goes ahead only when the presenter reports that the days-notice setting is
            // met. Otherwise an alert states the required notice and nothing is submitted.
            R.id.menu_save -> {
                val shouldCreateRequest = presenter.withinDaysNoticeSetting()

                if (shouldCreateRequest) {
                    presenter.maybeCreateRequest()
                } else {
                    showDaysNoticeAlertDialog(presenter.daysNotice)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code 1 matches the one passed to startActivityForResult in showEmployeePicker. Any
     * result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // The picker is single-select, so only the first returned user is used.
                    // Missing data or an empty list leaves the presenter's chosen user as it was.
                    val selected = data?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")?.map { it.user }

                    selected?.firstOrNull()?.let {
                        presenter.onUserChosen(it)
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The presenter is detached first, then the subscriptions are cleared, so late text events
     * stop reaching it.
     */
    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
        disposables.clear()
    }

    private fun setUpListeners() {
        // skipInitialValue stops the field's current text from being sent on subscribe. Only real
        // edits update the presenter.
        RxTextView.afterTextChangeEvents(binding.paidHoursText)
            .skipInitialValue()
            .subscribe { event ->
                val paidHours = try {
                    // Blank or non-numeric text throws here and becomes null. For example "7.5"
                    // gives 7.5, and "" gives null.
                    event.editable()?.toString()?.toDouble()
                } catch (e: Throwable) {
                    Timber.tag(LOGTAG)
                        .d(e, "CreateRequestActivity.setUpListeners: failed to parse paid hours to double value")
                    null
                }
                presenter.onPaidHoursChanged(paidHours)
                // Paid hours feed into whether the request can be submitted, so the save item is
                // refreshed on every edit.
                invalidateOptionsMenu()
        } .addTo(disposables)

        binding.message.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null or empty editable both yield "", so the presenter never receives a null
                // message.
                val message = editable?.let {
                    if (it.isNotEmpty()) {
                        editable.toString()
                    } else {
                        ""
                    }
                } ?: ""

                presenter.onMessageChanged(message)
            }
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.allDaySwitch.setOnClickListener {
            // isChecked is read inside the click handler, so it already holds the toggled value.
            presenter.onAllDayToggleChanged(binding.allDaySwitch.isChecked)
        }

        binding.startDate.setOnClickListener { presenter.onStartDateClicked() }
        binding.endDate.setOnClickListener { presenter.onEndDateClicked() }
        binding.date.setOnClickListener { presenter.onDateClicked() }
        binding.startTime.setOnClickListener { presenter.onStartTimeClicked() }
        binding.endTime.setOnClickListener { presenter.onEndTimeClicked() }
        binding.who.setOnClickListener { presenter.onUserClicked() }

        // The collector runs while the activity is at least CREATED and restarts if the lifecycle
        // drops below that state and comes back. collectLatest cancels the handling of an earlier
        // event when a newer one arrives.
        sharedEventJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only button events from the edit confirmation dialog are handled here. Save
                // passes its approval flag to createRequest, and Cancel closes the dialog through
                // the presenter.
                SharedEventFlow.sharedEvents
                    .filterIsInstance<UpdateTimeOffRequestDialogBtnEvent>()
                    .collectLatest { event ->
                        when (event) {
                            is UpdateTimeOffRequestDialogBtnEvent.Save -> {
                                presenter.createRequest(event.isApproved)
                            }
                            UpdateTimeOffRequestDialogBtnEvent.Cancel -> {
                                presenter.dismissDialog()
                            }
                        }
                    }
            }
        }
    }

    /**
     * Each state kind maps to one UI routine. The menu is rebuilt after every state, because any
     * of them may change whether saving is allowed.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewState.LoadingState -> {
                showLoading(state)
            }
            is ViewState.ErrorState -> {
                showError(state)
            }
            is CreateUpdateTimeOffRequestViewState.ShowStartDatePicker -> {
                showStartDatePicker(state.initialDate, state.allowSelectingDateInPast, state.selectedEndDate)
            }
            is CreateUpdateTimeOffRequestViewState.ShowStartTimePicker -> {
                showStartTimePicker(state.startTime)
            }
            is CreateUpdateTimeOffRequestViewState.ShowEndDatePicker -> {
                showEndDatePicker(state.initialDate, state.allowSelectingDateInPast, state.selectedStartDate)
            }
            is CreateUpdateTimeOffRequestViewState.ShowEndTimePicker -> {
                showEndTimePicker(state.startTime)
            }
            is CreateUpdateTimeOffRequestViewState.ShowDatePicker -> {
                showDatePicker(state.initialDate, state.allowSelectingDateInPast)
            }
            is CreateUpdateTimeOffRequestViewState.ShowEmployeePicker -> {
                showEmployeePicker()
            }
            CreateUpdateTimeOffRequestViewState.ShowSuccess -> {
                handleSuccess()
            }
            is CreateUpdateTimeOffRequestViewState.DataState -> {
                displayData(state)
            }
            is CreateUpdateTimeOffRequestViewState.SetSpinnerTypes -> {
                setUpSpinner(state.types)
            }
            is CreateUpdateTimeOffRequestViewState.UpdateSpinnerSelection -> {
                updateSpinnerSelection(state.selectedType, state.isPaid)
            }
            is CreateUpdateTimeOffRequestViewState.UpdatePaidHours -> {
                updatePaidHours(state)
            }
        }

        invalidateOptionsMenu()
    }

    private fun showLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.ActionLoadingState -> {
                // An action in progress shows a modal loader whose text depends on whether an
                // existing request is being edited.
                showActionLoading(if (presenter.isEditing()) getString(R.string.edit_request_progress) else getString(R.string.request_progress))
            }
            is ViewState.LoadingState.InitialLoadingState -> {
                // The first load hides the form behind the animation until displayData or
                // showError calls hideLoading.
                binding.lottieLoading.isVisible = true
                binding.rootScrollView.isGone = true
            }
        }
    }

    /**
     * Reverses both loading modes: the animation is hidden, the form is shown and any action
     * loader is dismissed.
     */
    private fun hideLoading() {
        binding.lottieLoading.isGone = true
        binding.rootScrollView.isVisible = true

        hideActionLoading()
    }

    /**
     * Reuses the loader fragment already under this tag by showing it and returning, so the
     * message of an existing loader is not replaced. A new loader is created only when no
     * LoaderDialogFragment is found under the tag.
     */
    private fun showActionLoading(message: String) {
        this.supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.create.loadingDialog")?.let {
            val loaderDialog = it as? LoaderDialogFragment

            loaderDialog?.run {
                supportFragmentManager.beginTransaction()
                    .show(it)
                    .commit()
                return
            }
        }

        LoaderDialogFragment.newInstance(message, false).show(this.supportFragmentManager, "com.valnotix.wiw.requests.create.loadingDialog")
    }

    /**
     * Does nothing when no LoaderDialogFragment is registered under the tag.
     */
    private fun hideActionLoading() {
        this.supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.create.loadingDialog")?.let {
            val loaderDialog = it as? LoaderDialogFragment

            loaderDialog?.run {
                dismiss()
            }
        }
    }

    private fun showError(state: ViewState.ErrorState) {
        hideLoading()

        // Falls back to the generic server error text when APIErrorHelper returns null.
        val errorMessage = APIErrorHelper.getErrorMessage(this@CreateUpdateTimeOffRequestActivity, state.error) ?: getString(R.string.error_server)

        showSnackbarMessage(errorMessage)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootCreateRequest, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun showEmployeePicker() {
        // Builds a single-select picker without the open-shift user. The request code 1 is what
        // onActivityResult matches.
        val intent = EmployeePickerActivity.IntentBuilder(this@CreateUpdateTimeOffRequestActivity, AssignUsersValues.AssignUsersSourceValues.CreateRequest)
            .singleSelect()
            .shouldShowOpenShiftUser(false)
            .build()

        startActivityForResult(intent, 1)
    }

    /**
     * DatePickerDialog months are 0-based and Joda months are 1-based, hence the -1 and +1. For
     * example, Joda month 3 opens as picker month 2, and picking month 2 becomes month 3 again.
     */
    private fun showEndDatePicker(date: DateTime, allowSelectingDateInPast: Boolean, selectedStartDate: DateTime?) {
        val datePicker = DatePickerDialog(
            this, R.style.AlertDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                val finalDate = DateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
                presenter.onEndDateChosen(finalDate)
            },
            date.year, date.monthOfYear - 1, date.dayOfMonth
        )

        if (!allowSelectingDateInPast) {
            // When past dates are not allowed, the earliest selectable moment is one second before
            // now.
            datePicker.datePicker.minDate = System.currentTimeMillis() - 1000
        }

        selectedStartDate?.let { startDate ->
            val maxDateInMilis = startDate.plusYears(1)?.withTime(LocalTime.now())?.millis
            maxDateInMilis?.let {
                datePicker.datePicker.maxDate = it
            }
        }

        datePicker.show()
    }

    /**
     * Mirrors showEndDatePicker: the start date may lie at most one year before a chosen end date.
     */
    private fun showStartDatePicker(date: DateTime, allowSelectingDateInPast: Boolean, selectedEndDate: DateTime?) {
        val datePicker = DatePickerDialog(
            this, R.style.AlertDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                val finalDate = DateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
                presenter.onStartDateChosen(finalDate)
            },
            date.year, date.monthOfYear - 1, date.dayOfMonth
        )

        if (!allowSelectingDateInPast) {
            datePicker.datePicker.minDate = System.currentTimeMillis() - 1000
        }

        selectedEndDate?.let { endDate ->
            val minDateInMilis = endDate.minusYears(1)?.withTime(LocalTime.now())?.millis
            minDateInMilis?.let {
                // maxOf keeps the stricter of the two lower bounds. If past dates are allowed, the
                // lower bound is just the end date minus one year.
                datePicker.datePicker.minDate = maxOf(it, datePicker.datePicker.minDate)
            }
        }

        datePicker.show()
    }

    /**
     * Single-date picker used for partial-day requests. It uses the same month conversion and
     * past-date rule, with no upper bound.
     */
    private fun showDatePicker(date: DateTime, allowSelectingDateInPast: Boolean) {
        val datePicker = DatePickerDialog(
            this, R.style.AlertDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                val finalDate = DateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
                presenter.onDateChosen(finalDate)
            },
            date.year, date.monthOfYear - 1, date.dayOfMonth
        )

        if (!allowSelectingDateInPast) {
            datePicker.datePicker.minDate = System.currentTimeMillis() - 1000
        }

        datePicker.show()
    }

    private fun showStartTimePicker(desiredStartTime: LocalTime) {
        // Opens at the desired hour and minute with seconds at 0. The clock format follows
        // presenter.is24Hour, and the seconds returned by the callback are dropped.
        val datePicker = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                presenter.onStartTimeChosen(LocalTime(hourOfDay, minute)) },
            desiredStartTime.hourOfDay, desiredStartTime.minuteOfHour, 0,
            presenter.is24Hour
        )

        datePicker.setVersion(TimePickerDialog.Version.VERSION_2)

        datePicker.setTitle(getString(R.string.start_time))

        datePicker.show(supportFragmentManager.beginTransaction(), "start.time.picker.dialog")
    }

    /**
     * Same as the start-time picker, except the result goes to onEndTimeChosen under its own
     * fragment tag.
     */
    private fun showEndTimePicker(desiredEndTime: LocalTime) {
        val datePicker = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                presenter.onEndTimeChosen(LocalTime(hourOfDay, minute))
            },
            desiredEndTime.hourOfDay, desiredEndTime.minuteOfHour, 0,
            presenter.is24Hour
        )

        datePicker.setVersion(TimePickerDialog.Version.VERSION_2)

        datePicker.setTitle(getString(R.string.end_time))

        datePicker.show(supportFragmentManager.beginTransaction(), "end.time.picker.dialog")
    }

    private fun handleSuccess() {
        // RESULT_OK tells the launching screen that the request was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shows the help dialog for the given balance topic. It is called from the help icons in the
     * updated balance table.
     */
    private fun openLearnMoreLink(type: HelpDialogType) {
        RequestHelpDialogFragment.newInstance(type).show(supportFragmentManager, "help_dialog")
    }

    /**
     * Rebuilds the whole form from a DataState and ends with hideLoading, so the form appears only
     * once it is filled.
     */
    private fun displayData(state: CreateUpdateTimeOffRequestViewState.DataState) {
        val request = state.viewModel

        if (state.showTimezoneWarningHeader) {
            binding.tzWarningBanner.isVisible = true
        } else {
            binding.tzWarningBanner.isGone = true
        }

        if (state.showDaysNoticeHeader) {
            binding.daysInAdvance.isVisible = true
            // The notice text depends on the request, on whether it is being edited and on the
            // presenter's required days of notice.
            binding.daysInAdvance.text = request.getDaysNoticeString(this, presenter.isEditing(), presenter.daysNotice)
        } else {
            binding.daysInAdvance.isGone = true
        }

        if (state.employeePickerVisible) {
            binding.employeePickerContainer.isVisible = true

            request.requestUser?.run {
                binding.who.text = fullName
            }

            // The employee can't be changed while an existing request is being edited.
            binding.who.isEnabled = !presenter.isEditing()
        } else {
            binding.employeePickerContainer.isGone = true
        }

        // All-day requests show start and end dates in presenter.user's timezone. Partial-day
        // requests show one date plus start and end times, converted for state.currentUser and
        // formatted by the 24-hour setting and the account.
        if (request.isAllDay) {
            binding.allDaySwitch.isChecked = true

            binding.allDayContainer.isVisible = true
            binding.partialDayContainer.isGone = true

            binding.startDate.text = request.getStartDateInUsersTimezone(presenter.user)?.formatDateToMediumLength()
            binding.endDate.text = request.getEndDateInUsersTimezone(presenter.user)?.formatDateToMediumLength()
        } else {
            binding.allDaySwitch.isChecked = false

            binding.allDayContainer.isGone = true
            binding.partialDayContainer.isVisible = true

            binding.date.text = request.startDate.formatDateToMediumLength()
            binding.startTime.text = request.getStartTimeInUsersTimezone(state.currentUser)?.run {
                getFormattedTime(presenter.is24Hour, state.currentUser, state.account)
            }
            binding.endTime.text = request.getEndTimeInUsersTimezone(state.currentUser)?.run {
                getFormattedTime(presenter.is24Hour, state.currentUser, state.account)
            }
        }

        if (state.paidHoursVisible) {
            binding.paidHoursContainer.isVisible = true
        } else {
            binding.paidHoursContainer.isGone = true
        }

        // Only a non-blank message is written back. This setText also fires the message
        // TextWatcher, which sends the same text to the presenter.
        if (state.viewModel.message.isNotBlank()) {
            binding.message.setText(state.viewModel.message)
        }

        if (presenter.isEditing()) {
            binding.messageHeader.text = getString(R.string.reason_for_edit)
        } else {
            binding.messageHeader.text = getString(R.string.message)
        }

        // Compares the string form of the type id with requestTypeId. If the request has no type,
        // the string is "null". When no balance matches, the whole balance section is hidden.
        val balanceModel = state.balances?.balances?.firstOrNull { balance ->
            balance.requestTypeId == request.type?.id.toString()
        }

        if (state.isTimeOffBalancesVisible && balanceModel != null) {
            binding.timeOffBalanceContainer.setIsPresent(true)

            binding.timeOffHeader.text = getString(R.string.balance_header, request.type?.toBalanceString(this))

            // The legacy table shows available balance, this request and other pending requests.
            // The updated table hides the balance and pending rows and shows current balance, a
            // capped label, help icons and planned time off.
            if (!presenter.isUpdatedPTOTableEnabled()) {
                binding.timeOffBalance.text = getString(R.string.positive_balance_hours, balanceModel.availableBalance)
                // Zero hours show "-". Other values go through toTwoDecimals and back to Double
                // before formatting.
                binding.timeOffThisRequest.text = if (request.hours != 0.0) { getString(R.string.negative_balance_hours, request.hours.toTwoDecimals().toDouble()) } else "-"
                binding.timeOffOtherPendingRequests.text = getString(R.string.negative_balance_hours, state.otherPendingRequestsBalance)
            } else {
                binding.timeOffBalanceRow.setIsPresent(false)

                binding.timeOffCurrentBalanceRow.setIsPresent(true)
                binding.timeOffOtherPendingRequestsRow.setIsPresent(false)
                binding.timeOffPlannedTimeOffRow.setIsPresent(true)

                binding.timeOffCurrentBalance.text = getString(R.string.positive_balance_hours, balanceModel.balance)
                binding.currentBalanceCappedText.setIsPresent(balanceModel.isCapped)
                // A capped balance opens the capped help topic, and any other balance opens the
                // plain current-balance topic.
                binding.currentBalanceHelpIcon.setOnClickListener {
                    if (balanceModel.isCapped) {
                        openLearnMoreLink(HelpDialogType.CURRENT_BALANCE_CAPPED)
                    } else {
                        openLearnMoreLink(HelpDialogType.CURRENT_BALANCE)
                    }
                }
                binding.plannedTimeOffHelpIcon.setOnClickListener {
                    openLearnMoreLink(HelpDialogType.PLANNED_TIME_OFF)
                }
                binding.timeOffThisRequest.text = if (request.hours != 0.0) { getString(R.string.negative_balance_hours, request.hours.toTwoDecimals().toDouble()) } else "-"
                binding.timeOffPlannedTimeOff.text = getString(R.string.negative_balance_hours, state.plannedTimeOffBalance)
            }

            val remainingBalanceExcludingRequestHours = presenter.getRemainingBalance(balanceModel)

            // A negative remainder is shown in red as its absolute value in the negative format,
            // so -3.5 appears as 3.5 hours in the negative_balance_hours text. Zero or more uses
            // the positive format.
            if (remainingBalanceExcludingRequestHours < 0) {
                binding.timeOffOtherRemainingBalance.setTextColor(ContextCompat.getColor(this, R.color.status_red))
                binding.timeOffOtherRemainingBalance.text = getString(R.string.negative_balance_hours, abs(remainingBalanceExcludingRequestHours))
            } else {
                binding.timeOffOtherRemainingBalance.setTextColor(ContextCompat.getColor(this, R.color.colorOnSecondary))
                binding.timeOffOtherRemainingBalance.text = getString(R.string.positive_balance_hours, remainingBalanceExcludingRequestHours)
            }
        } else {
            binding.timeOffBalanceContainer.setIsPresent(false)
        }

        // A modal state carried in the data state is rendered together with it, so the edit
        // confirmation follows a data refresh.
        state.modalState?.let { modalState ->
            renderModal(modalState)
        }

        hideLoading()
    }

    /**
     * Appends a "Select…" placeholder as the last item and selects it without animation. The
     * adapter's getCount leaves that item out of the drop-down list.
     */
    private fun setUpSpinner(types: List<RequestTypeSpinnerPOJO>) {
        val items = mutableListOf<RequestTypeSpinnerPOJO>().apply {
            addAll(types)
            add(RequestTypeSpinnerPOJO(type = PlaceholderTimeOffRequestTypeViewModel(customName = getString(R.string.select_ellipsis)), isPaid = false))
        }

        adapter = RequestTypeSpinnerAdapter(this@CreateUpdateTimeOffRequestActivity, R.layout.row_spinner_item, items.toTypedArray())
        binding.typeSpinner.adapter = adapter
        binding.typeSpinner.setSelection(items.lastIndex, false)
        binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val typePojo = try {
                    // Positions index the list without the placeholder. A position equal to
                    // types.size throws, is caught and becomes null, so no type is sent to the
                    // presenter.
                    types[position]
                } catch (e: Throwable) {
                    Timber.tag(javaClass.simpleName).d(e, "CreateRequestActivity.onItemSelected: exception when selecting spinner item")
                    null
                }

                typePojo?.run {
                    presenter.onTypeChosen(type, isPaid)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                presenter.onTypeCleared()
            }

        }
    }

    /**
     * The edit confirmation is the only modal state handled.
     */
    private fun renderModal(state: CreateUpdateTimeOffRequestViewState.ModalState) {
        when (state) {
            is CreateUpdateTimeOffRequestViewState.ModalState.ShowConfirmEditDialogState -> { showConfirmEditDialog() }
        }
    }

    private fun showConfirmEditDialog() {
        // The tag check prevents a second confirmation dialog when a data state is rendered again
        // while one is open. Its buttons come back through the SharedEventFlow collector.
        if (supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.update.dialog.key") == null) {
            UpdateTimeOffRequestDialogFragment()
                .show(supportFragmentManager, "com.valnotix.wiw.requests.update.dialog.key")
        }
    }

    private fun showDaysNoticeAlertDialog(daysNotice: Int) {
        // The OK button has no listener, so it only closes the alert.
        AlertDialog.Builder(this@CreateUpdateTimeOffRequestActivity, R.style.AlertDialogTheme_Larger)
            .setMessage(presenter.getDaysNoticeString(this@CreateUpdateTimeOffRequestActivity, daysNotice))
            .setNegativeButton(R.string.action_ok, null)
            .show()
    }

    /**
     * Matches on both type and isPaid, because the same type can be listed once as paid and once
     * as unpaid. When nothing matches, the index is -1 and the current selection stays.
     */
    private fun updateSpinnerSelection(selectedType: TimeOffRequestTypeViewModel?, isPaid: Boolean) {
        val pos = adapter.items.indexOfFirst {
            it.type == selectedType && it.isPaid == isPaid
        }

        if (pos >= 0) {
            binding.typeSpinner.setSelection(pos)
        }
    }

    private fun updatePaidHours(state: CreateUpdateTimeOffRequestViewState.UpdatePaidHours) {
        // A null value clears the field. That change fires the paid-hours listener, whose parse of
        // "" sends null back to the presenter.
        binding.paidHoursText.setText(state.paidHours?.toString())
    }

    /**
     * items includes the trailing placeholder. getCount and isEnabled both leave it out, so it can
     * show as the initial selection but can't be picked from the list.
     */
    private class RequestTypeSpinnerAdapter(context: Context, resourceId: Int, val items: Array<RequestTypeSpinnerPOJO>) : ArrayAdapter<RequestTypeSpinnerPOJO>(context, resourceId, items) {

        override fun isEnabled(position: Int): Boolean {
            // The last item is the placeholder hint and can't be selected
            return position != items.lastIndex
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = items[position]

            val view = super.getView(position, convertView, parent) as TextView

            if (position == items.lastIndex) {
                // Grays out only the placeholder shown in the closed spinner.
                view.setTextColor(ContextCompat.getColor(context, R.color.gray))
            }

            view.text = item.toSpinnerString()

            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = items[position]

            // Reuses the recycled drop-down row when one is given, and otherwise inflates a new
            // one.
            val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.spinner_item_availability_repeat_drop_down, parent, false)

            val txtView = view as TextView
            txtView.text = item.toSpinnerString()

            return view
        }

        override fun getCount(): Int {
            return items.size - 1
        }

        /**
         * Real types show as their name with a paid or unpaid suffix in parentheses; the
         * placeholder shows only its name.
         */
        private fun RequestTypeSpinnerPOJO.toSpinnerString(): String {
            val paid = if (isPaid) context.getString(R.string.paid) else context.getString(R.string.unpaid)

            return if (type is PlaceholderTimeOffRequestTypeViewModel) {
                type.name
            } else {
                "${type.name} ($paid)"
            }
        }
    }

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<CreateUpdateTimeOffRequestActivity>(context, CreateUpdateTimeOffRequestActivity::class.java, "com.valnotix.wiw.requests.create") {

        /**
         * Stores the id under the requestId extra, which reaches attachView through intent.extras.
         * A null id is stored as a null Long.
         */
        fun withIdToEdit(id: Long?): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.requests.create.arg.requestId", id)

            return this
        }
    }
}
