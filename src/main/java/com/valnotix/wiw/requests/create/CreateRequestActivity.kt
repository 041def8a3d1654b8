/*
 * Screen for composing a time-off request, built as a passive view that forwards every user action
 * to an injected CreateRequestPresenter and redraws itself only from the ViewState objects the
 * presenter passes to render. Input flows out through text listeners, click handlers, the type
 * spinner and date, time and employee pickers, each of which calls back into the presenter with
 * the chosen value. Control returns through render, which dispatches each state to a show or
 * display helper and then invalidates the options menu so the save action re-reads
 * presenter.isSubmitEnabled. The presenter must be injected before attachView runs, and it is
 * detached along with the Rx subscriptions in onDestroy.
 */
package com.valnotix.wiw.requests.create

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.databinding.ActivityCreateRequestBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel
import com.valnotix.wiw.requests.toBalanceString
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.formatDateToMediumLength
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.setIsPresent
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber

class CreateRequestActivity : BaseAppCompatActivity(), RenderableView {
    private val LOGTAG = CreateRequestActivity::class.java.simpleName

    @Inject
    lateinit var presenter: CreateRequestPresenter

    /**
     * Assigned first thing in onCreate; every helper and the lazy colour below read views through
     * it, so nothing may touch it before inflation.
     */
    private lateinit var binding: ActivityCreateRequestBinding

    /**
     * Holds the paid-hours text subscription so it can be cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lazy so it is only read after binding exists; its first read happens in displayData before
     * any recolouring, so it captures the colours the layout defines rather than the red applied
     * for a negative balance.
     */
    private val defaultRemainingBalanceColors by lazy { binding.timeOffOtherRemainingBalance.textColors }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateRequestBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Injection has to precede attachView below, because presenter is lateinit and any earlier
        // access would throw.
        Injector.getUserComponent().plus(CreateRequestModule(this)).inject(this)
        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setTitle(R.string.request_time_off)
        // The saved state goes to the presenter, which owns all form values; the view keeps none
        // of its own.
        presenter.attachView(this, savedInstanceState)
        setUpListeners()
    }

    private fun setUpListeners() {
        // skipInitialValue drops the emission for the text present at subscription time, so the
        // presenter only hears real edits and values written by updatePaidHours.
        RxTextView.afterTextChangeEvents(binding.paidHoursText)
            .skipInitialValue()
            .subscribe { event ->
                val paidHours: Double? = runCatching {
                    event.editable()?.toString()?.toDouble()
                }.onFailure {
                    Timber.tag(javaClass.simpleName)
                        .d(
                            it,
                            "CreateRequestActivity.setUpListeners: failed to parse paid hours to double value"
                        )
                }.getOrNull()
                // Text written by updatePaidHours also arrives here, so the presenter sees its own
                // pushed value come back as a change.
                presenter.onPaidHoursChanged(paidHours)
                // Re-runs onPrepareOptionsMenu so the save action's enabled state follows the new
                // hours.
                invalidateOptionsMenu()
            }
            .addTo(disposables)

        binding.message.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Null and empty text both reach the presenter as an empty string, never null.
                    val message = if (s != null && s.isNotEmpty()) s.toString() else ""
                    presenter.onMessageChanged(message)
                }
            }
        )

        binding.allDaySwitch.setOnClickListener {
            // A click listener runs after the switch has toggled, so isChecked is already the new
            // value.
            presenter.onAllDayToggleChanged(binding.allDaySwitch.isChecked)
        }

        binding.startDate.setOnClickListener { presenter.onStartDateClicked() }
        binding.endDate.setOnClickListener { presenter.onEndDateClicked() }
        binding.date.setOnClickListener { presenter.onDateClicked() }
        binding.startTime.setOnClickListener { presenter.onStartTimeClicked() }
        binding.endTime.setOnClickListener { presenter.onEndTimeClicked() }

        binding.who.setOnClickListener { presenter.onUserClicked() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_request, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only the disabled case swaps in the grey checkmark; an enabled item keeps the icon from
        // the menu resource.
        val menuItem = menu.findItem(R.id.menu_save)
        menuItem?.apply {
            val enabled = presenter.isSubmitEnabled()
            isEnabled = enabled
            if (!enabled) {
                icon = ContextCompat.getDrawable(this@CreateRequestActivity, R.drawable.ic_menu_checkmark_disabled)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_save -> {
                // When the request falls outside the notice setting, nothing is sent; the user
                // only sees the dialog that states the required notice.
                if (presenter.withinDaysNoticeSetting()) {
                    presenter.createRequest()
                } else {
                    showDaysNoticeAlertDialog(presenter.getDaysNotice())
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Cancelled pickers are ignored; request code 1 pairs with the startActivityForResult call
        // in showEmployeePicker.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // employee picker
                1 -> {
                    val users =
                        @Suppress("UNCHECKED_CAST")
                        (data?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees"))?.map {
                            it.user
                        }
                    // The picker is opened in single-select mode, so only the first user is used;
                    // a missing extra or an empty list leaves the current choice unchanged.
                    val user = users?.firstOrNull()
                    if (user != null) {
                        presenter.onUserChosen(user)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from rendering into a destroyed activity, and clearing the
        // disposables ends the paid-hours subscription.
        presenter.detachView()
        disposables.clear()
    }

    override fun render(state: ViewState) {
        when (state) {
            is ViewState.LoadingState -> showLoading(state)
            is ViewState.ErrorState -> showError(state)
            is CreateRequestViewState.ShowStartDatePicker ->
                showStartDatePicker(
                    state.initialDate,
                    state.allowSelectingDateInPast,
                    state.selectedEndDate,
                )

            is CreateRequestViewState.ShowStartTimePicker -> showStartTimePicker(state.startTime)
            is CreateRequestViewState.ShowEndDatePicker ->
                showEndDatePicker(
                    state.initialDate,
                    state.allowSelectingDateInPast,
                    state.selectedStartDate,
                )

            is CreateRequestViewState.ShowEndTimePicker -> showEndTimePicker(state.startTime)
            is CreateRequestViewState.ShowDatePicker -> showDatePicker(state.initialDate, state.allowSelectingDateInPast)
            is CreateRequestViewState.ShowEmployeePicker -> showEmployeePicker()
            is CreateRequestViewState.ShowSuccess -> handleSuccess()
            is CreateRequestViewState.DataState -> displayData(state)
            is CreateRequestViewState.SetSpinnerTypes -> setUpSpinner(state.types)
            is CreateRequestViewState.UpdateSpinnerSelection ->
                updateSpinnerSelection(
                    state.types,
                    state.selectedType,
                )

            is CreateRequestViewState.UpdatePaidHours -> updatePaidHours(state)
        }
        // Runs after every state, whatever its type, so the save action always reflects the
        // presenter's latest view of the form.
        invalidateOptionsMenu()
    }

    private fun showLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.ActionLoadingState -> showActionLoading(getString(R.string.request_progress))
            is ViewState.LoadingState.InitialLoadingState -> {
                binding.lottieLoading.visibility = View.VISIBLE
                binding.rootScrollView.visibility = View.GONE
            }
        }
    }

    /**
     * Undoes both loading styles; showError and the end of displayData call it, so any error or
     * data state ends loading.
     */
    private fun hideLoading() {
        binding.lottieLoading.visibility = View.GONE
        binding.rootScrollView.visibility = View.VISIBLE
        hideActionLoading()
    }

    private fun showActionLoading(message: String) {
        // The dialog is looked up by tag so repeated action loads reuse one fragment instead of
        // stacking dialogs; when one already exists it is only re-shown, and the new message is
        // not applied to it.
        val loadingDialog =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.create.loadingDialog") as? LoaderDialogFragment
        if (loadingDialog != null) {
            supportFragmentManager.beginTransaction()
                .show(loadingDialog)
                .commit()
        } else {
            LoaderDialogFragment.newInstance(message, false)
                .show(supportFragmentManager, "com.valnotix.wiw.requests.create.loadingDialog")
        }
    }

    private fun hideActionLoading() {
        val loadingDialog =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.requests.create.loadingDialog") as? LoaderDialogFragment
        loadingDialog?.dismiss()
    }

    private fun showError(state: ViewState.ErrorState) {
        hideLoading()
        // Falls back to the generic server error when the helper yields no message for this error.
        val message = APIErrorHelper.getErrorMessage(this, state.error) ?: getString(R.string.error_server)
        showSnackbarMessage(message)
    }

    private fun showSnackbarMessage(message: String) {
        val snackbar =
            Snackbar.make(
                binding.rootCreateRequest,
                message,
                Snackbar.LENGTH_SHORT,
            )
        snackbar.show()
    }

    private fun showEmployeePicker() {
        val intent =
            EmployeePickerActivity.IntentBuilder(
                this,
                AssignUsersValues.AssignUsersSourceValues.CreateRequest,
            )
                .singleSelect()
                .shouldShowOpenShiftUser(false)
                .build()
        // Result code 1 is what onActivityResult matches to read the selected employee.
        startActivityForResult(intent, 1)
    }

    private fun showEndDatePicker(
        date: LocalDate,
        allowSelectingDateInPast: Boolean,
        selectedStartDate: LocalDate?,
    ) {
        val dialog =
            DatePickerDialog(
                this,
                R.style.AlertDialogTheme,
                { _, year, month, dayOfMonth ->
                    val chosenDate = LocalDate(year, month + 1, dayOfMonth)
                    presenter.onEndDateChosen(chosenDate)
                },
                date.year,
                date.monthOfYear - 1,
                date.dayOfMonth,
            )
        if (!allowSelectingDateInPast) {
            // One second before now, so today itself remains selectable while earlier days are
            // blocked.
            dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        }
        selectedStartDate?.let {
            // The end is capped one year after the start, at the current time of day; a start on
            // the 10th of a month allows ends up to the 10th of that month next year.
            val maxDate = it.plusYears(1).toDateTimeAtCurrentTime().millis
            dialog.datePicker.maxDate = maxDate
        }
        dialog.show()
    }

    private fun showStartDatePicker(
        date: LocalDate,
        allowSelectingDateInPast: Boolean,
        selectedEndDate: LocalDate?,
    ) {
        val dialog =
            DatePickerDialog(
                this,
                R.style.AlertDialogTheme,
                { _, year, month, dayOfMonth ->
                    val chosenDate = LocalDate(year, month + 1, dayOfMonth)
                    presenter.onStartDateChosen(chosenDate)
                },
                date.year,
                date.monthOfYear - 1,
                date.dayOfMonth,
            )
        // Same past-date block as the end-date picker; the end-date limit below can only raise
        // this bound, never lower it.
        if (!allowSelectingDateInPast) {
            dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        }
        selectedEndDate?.let {
            // When an end date is known, the minDate set just above still applies if it is later.
            // The earliest start becomes one year before the end date, at the current time of day.
            val minDate = it.minusYears(1).toDateTimeAtCurrentTime().millis
            dialog.datePicker.minDate = maxOf(minDate, dialog.datePicker.minDate)
        }
        dialog.show()
    }

    private fun showDatePicker(
        date: LocalDate,
        allowSelectingDateInPast: Boolean,
    ) {
        // Single-date variant used for partial-day requests, with only the past-date limit and no
        // range limit.
        val dialog =
            DatePickerDialog(
                this,
                R.style.AlertDialogTheme,
                { _, year, month, dayOfMonth ->
                    val chosenDate = LocalDate(year, month + 1, dayOfMonth)
                    presenter.onDateChosen(chosenDate)
                },
                date.year,
                date.monthOfYear - 1,
                date.dayOfMonth,
            )
        if (!allowSelectingDateInPast) {
            dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        }
        dialog.show()
    }

    private fun showStartTimePicker(desiredStartTime: LocalTime) {
        // Seconds are fixed at 0, and the picker's 12- or 24-hour mode follows presenter.is24Hour
        // so it matches the times shown in the form.
        val dialog =
            TimePickerDialog.newInstance(
                { _, hour, minute, _ ->
                    val startTime = LocalTime(hour, minute)
                    presenter.onStartTimeChosen(startTime)
                },
                desiredStartTime.hourOfDay,
                desiredStartTime.minuteOfHour,
                0,
                presenter.is24Hour(),
            )
        dialog.version = TimePickerDialog.Version.VERSION_2
        dialog.title = getString(R.string.start_time)
        // Each time picker uses its own tag, so start and end dialogs are separate fragments in
        // the manager.
        dialog.show(supportFragmentManager.beginTransaction(), "start.time.picker.dialog")
    }

    private fun showEndTimePicker(desiredEndTime: LocalTime) {
        // Mirrors showStartTimePicker; only the callback, title and tag differ.
        val dialog =
            TimePickerDialog.newInstance(
                { _, hour, minute, _ ->
                    val endTime = LocalTime(hour, minute)
                    presenter.onEndTimeChosen(endTime)
                },
                desiredEndTime.hourOfDay,
                desiredEndTime.minuteOfHour,
                0,
                presenter.is24Hour(),
            )
        dialog.version = TimePickerDialog.Version.VERSION_2
        dialog.title = getString(R.string.end_time)
        dialog.show(supportFragmentManager.beginTransaction(), "end.time.picker.dialog")
    }

    private fun handleSuccess() {
        // RESULT_OK tells the launching screen that a request was created before this screen
        // closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Every branch sets both the visible and the hidden case, so each DataState fully overrides
     * whatever the previous state showed.
     */
    private fun displayData(state: CreateRequestViewState.DataState) {
        val paidHours = state.paidHours
        if (state.showDaysNoticeHeader) {
            binding.daysInAdvance.visibility = View.VISIBLE
            // The notice count comes straight from the presenter, not from the state, and uses the
            // same wording as the dialog shown when saving.
            binding.daysInAdvance.text = getDaysNoticeString(presenter.getDaysNotice())
        } else {
            binding.daysInAdvance.visibility = View.GONE
        }

        if (state.employeePickerVisible) {
            binding.employeePickerContainer.visibility = View.VISIBLE
            // With no selected user the previously shown name is left in place rather than
            // cleared.
            if (state.selectedUser != null) {
                binding.who.text = state.selectedUser.fullName
            }
        } else {
            binding.employeePickerContainer.visibility = View.GONE
        }

        // All-day mode shows a start and end date range, while partial-day mode shows a single
        // date with start and end times; the switch is set here so it always matches the
        // presenter's state.
        if (state.isAllDay) {
            binding.allDaySwitch.isChecked = true
            binding.allDayContainer.visibility = View.VISIBLE
            binding.partialDayContainer.visibility = View.GONE
            binding.startDate.text = state.selectedStartDate?.formatDateToMediumLength()
            binding.endDate.text = state.selectedEndDate?.formatDateToMediumLength()
        } else {
            binding.allDaySwitch.isChecked = false
            binding.allDayContainer.visibility = View.GONE
            binding.partialDayContainer.visibility = View.VISIBLE
            binding.date.text = state.selectedDate?.formatDateToMediumLength()
            // Time text is formatted with the user and account from the state together with the
            // presenter's 24-hour flag.
            binding.startTime.text =
                state.selectedStartTime?.getFormattedTime(
                    presenter.is24Hour(),
                    user = state.currentUser,
                    account = state.account,
                )
            binding.endTime.text =
                state.selectedEndTime?.getFormattedTime(
                    presenter.is24Hour(),
                    user = state.currentUser,
                    account = state.account,
                )
        }

        if (state.paidHoursVisible) {
            binding.paidHoursContainer.visibility = View.VISIBLE
        } else {
            binding.paidHoursContainer.visibility = View.GONE
        }

        // Picks the first balance whose requestTypeId equals the selected type's id as text; with
        // no balances or no match the whole balance section is hidden.
        val balance = state.balances?.balances?.firstOrNull { it.requestTypeId == state.selectedType?.id.toString() }

        if (state.isTimeOffBalancesVisible && balance != null) {
            binding.timeOffBalanceContainer.setIsPresent(true)

            val requestTypeString = state.selectedType?.toBalanceString(this)
            binding.timeOffHeader.text = getString(R.string.balance_header, requestTypeString)
            binding.timeOffBalance.text = getString(R.string.positive_balance_hours, balance.balance.toDouble())
            // With no paid hours entered, this request's cost shows as "-" instead of a number.
            binding.timeOffThisRequest.text =
                if (paidHours == null) {
                    "-"
                } else {
                    getString(R.string.negative_balance_hours, paidHours)
                }
            binding.timeOffOtherPendingRequests.text =
                getString(R.string.negative_balance_hours, balance.pendingRequests)

            // The default colours are restored on every render first, because a red set by an
            // earlier negative result would otherwise remain after the balance recovers.
            binding.timeOffOtherRemainingBalance.setTextColor(defaultRemainingBalanceColors)
            if (state.paidHoursVisible && paidHours != null) {
                // For example, a balance of 40 with 8 pending and 16 requested leaves 16, while 40
                // requested leaves -8, which turns red below.
                val remaining = balance.balance - balance.pendingRequests - paidHours
                binding.timeOffOtherRemainingBalance.text =
                    getString(R.string.positive_balance_hours, remaining)
                if (remaining < 0) {
                    binding.timeOffOtherRemainingBalance.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.status_red,
                        ),
                    )
                }
            } else {
                // Without visible paid hours or a parsed value, no remaining balance is computed.
                binding.timeOffOtherRemainingBalance.text = "-"
            }
        } else {
            binding.timeOffBalanceContainer.setIsPresent(false)
        }
        hideLoading()
    }

    @SuppressLint("StringFormatMatches")
    private fun getDaysNoticeString(daysNotice: Int): String {
        // Only exactly 1 takes the singular string; 0, 2 or any other count takes the plural one.
        return if (daysNotice == 1) {
            getString(R.string.request_day_in_advance, daysNotice)
        } else {
            getString(R.string.request_days_in_advance, daysNotice)
        }
    }

    private fun showDaysNoticeAlertDialog(daysNotice: Int) {
        val daysText = getDaysNoticeString(daysNotice)
        // The only button is a negative OK that just closes the dialog, so the request stays
        // unsent and the form stays editable.
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(daysText)
            .setNegativeButton(
                R.string.action_ok,
                null,
            ).show()
    }

    private fun updateSpinnerSelection(
        types: List<RequestTypeSpinnerPOJO>,
        selectedType: TimeOffRequestTypeViewModel?,
    ) {
        // indexOf compares types with equals and returns -1 for a null or unlisted selection, in
        // which case the spinner is left as it is.
        val selectedTypeIndex = types.map { it.type }.indexOf(selectedType)
        if (selectedTypeIndex >= 0) {
            // spinner positions match the types list; the hint item is last
            binding.typeSpinner.setSelection(selectedTypeIndex)
        }
    }

    private fun updatePaidHours(state: CreateRequestViewState.UpdatePaidHours) {
        // A null value clears the field; the text listener in setUpListeners then reports the
        // change back to the presenter.
        binding.paidHoursText.setText(state.paidHours?.toString())
    }

    private fun setUpSpinner(types: List<RequestTypeSpinnerPOJO>) {
        val mutableList = types.map { it.toSpinnerString() }.toMutableList()
        // A placeholder is appended after the real types; with 3 types the list holds 4 strings
        // and the placeholder sits at index 3.
        mutableList.add(getString(R.string.select_ellipsis))
        val spinnerAdapter = RequestTypeSpinnerAdapter(this, R.layout.row_spinner_item, mutableList.toTypedArray())
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_availability_repeat_drop_down)

        binding.typeSpinner.adapter = spinnerAdapter
        // Starting on the placeholder position shows it as a prompt until the user picks a type;
        // false turns off the selection animation.
        binding.typeSpinner.setSelection(mutableList.lastIndex, false)
        binding.typeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // The presenter clears its selected type when the spinner reports no
                    // selection.
                    presenter.onTypeCleared()
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    val result =
                        runCatching {
                            // types has no entry at the placeholder position, so with 3 types
                            // position 3 throws here; the failure is logged and ignored, and no
                            // type is chosen.
                            types[position]
                        }.onFailure {
                            Timber.tag(javaClass.simpleName)
                                .d(
                                    it,
                                    "CreateRequestActivity.onItemSelected: exception when selecting spinner item",
                                )
                        }

                    result.getOrNull()?.let {
                        // The type and its paid flag go together, since the presenter is told both
                        // at once.
                        presenter.onTypeChosen(it.type, it.isPaid)
                    }
                }
            }
    }

    private fun RequestTypeSpinnerPOJO.toSpinnerString(): String {
        // Produces the type name followed by the paid or unpaid label in parentheses.
        val paidString = if (isPaid) getString(R.string.paid) else getString(R.string.unpaid)
        return "${type.name} ($paidString)"
    }

    /**
     * Wraps the display strings with the placeholder as their last entry and keeps that entry out
     * of normal selection.
     */
    private class RequestTypeSpinnerAdapter(context: Context, resourceId: Int, private val items: Array<String>) :
        ArrayAdapter<String>(context, resourceId, items) {
        /**
         * The placeholder row cannot be picked.
         */
        override fun isEnabled(position: Int) = position != items.lastIndex

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            val view = super.getView(position, convertView, parent)
            // Rendered in grey when it is the selected item, so the prompt reads differently from
            // a real choice.
            if (position == items.lastIndex && view is TextView) {
                view.setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
            return view
        }

        override fun getCount(): Int {
            // Reporting one fewer item keeps the placeholder out of the drop-down list, while the
            // spinner can still show it through the initial setSelection.
            return items.size - 1
        }
    }
}
