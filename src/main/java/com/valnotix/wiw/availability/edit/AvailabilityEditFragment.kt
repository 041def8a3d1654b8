/*
 * Edit screen for one availability preference. Switches, radio buttons, note text, menu items and
 * pickers report to the presenter, and the presenter pushes ViewState objects back through render.
 * A DataState redraws the whole form and may carry a ModalState that opens a picker or choice
 * dialog. Other states show or hide the loader, show snackbars, or finish the activity with a
 * result. The presenter is injected and attached in onViewCreated and detached in onDestroyView,
 * and weekday choices come back through onActivityResult.
 */
package com.valnotix.wiw.availability.edit

import android.content.Context
import com.valnotix.wiw.R
import com.cynovio.core.model.DayOfWeek
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.databinding.FragmentAvailabilityEditBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.cynovio.core.model.availability.AvailabilityEventFrequency
import com.cynovio.core.model.availability.AvailabilityEventType
import com.cynovio.core.util.formatting.TemporalFormatter
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.util.Locale
import java.util.regex.Pattern
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import rx.functions.Action1

/**
 * Joins short day names with ", " in list order, so callers sort first. An empty list gives an
 * empty string. Any value outside the seven listed days becomes an empty entry between commas.
 */
fun List<DayOfWeek>.toDisplayableString(context: Context): String {
    return joinToString(", ") { day ->
        when (day) {
            DayOfWeek.SUNDAY -> context.getString(R.string.sun)
            DayOfWeek.MONDAY -> context.getString(R.string.mon)
            DayOfWeek.TUESDAY -> context.getString(R.string.tue)
            DayOfWeek.WEDNESDAY -> context.getString(R.string.wed)
            DayOfWeek.THURSDAY -> context.getString(R.string.thu)
            DayOfWeek.FRIDAY -> context.getString(R.string.fri)
            DayOfWeek.SATURDAY -> context.getString(R.string.sat)
            else -> ""
        }
    }
}

/**
 * Acts as the presenter's RenderableView, and as the OnDateSetListener for the starting-date
 * picker, which is created with this as its listener.
 */
class AvailabilityEditFragment : Fragment(), RenderableView, DatePickerDialog.OnDateSetListener {
    /**
     * Set by injection in onViewCreated. Any listener or menu callback that fires before that, or
     * when no activity was present, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AvailabilityEditPresenter
    private lateinit var binding: FragmentAvailabilityEditBinding

    /**
     * Kept as a field so renderData can remove this exact instance before setText and add it back
     * afterwards. Otherwise each programmatic redraw would be reported to onNoteSet as a user
     * edit.
     */
    private val noteTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            presenter.onNoteSet(s.toString())
        }
    }

    /**
     * Trims every char up to and including space from both ends, control characters included. For
     * example, "  hi \n" becomes "hi". The result is sent on submit.
     */
    private val note: String
        get() = binding.edittextAvailabilityNote.text.toString().trim { it <= ' ' }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this flag, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = FragmentAvailabilityEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Injection and attach run only while an activity is present. The host must be an
        // AvailabilityEditActivity and a ConfigurationRetainer, or the cast throws
        // ClassCastException.
        activity?.let {
            it as AvailabilityEditActivity
            Injector.userComponent
                .plus(AvailabilityEditModule(it))
                .inject(this)

            // Fragment arguments take priority; the saved bundle is used only when the fragment
            // has no arguments at all.
            presenter.attachView(this, arguments ?: savedInstanceState)
        }

        // These three calls run even when no activity was present, but they touch only the binding
        // and context.
        setupToolbar()
        setupOnClickListeners()
        buildRepeatSpinner()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // REQUEST_CODE_WEEKDAY must match the request code used by the weekday picker in
        // bindRepeatDaysAndFrequency. The request code 1 used for the time off screen is ignored
        // here.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == AvailabilityKeys.REQUEST_CODE_WEEKDAY
        ) {
            // Ids arrive as strings holding DayOfWeek.value numbers, in the same form sent in
            // bindRepeatDaysAndFrequency. Missing data gives an empty list, and a non-numeric id
            // throws NumberFormatException in toInt.
            val selectedDays =
                data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds").orEmpty()
            presenter.onRepeatDaysSet(selectedDays.map { it.toInt() })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching after each view teardown lets a retained presenter attach cleanly to the next
        // view.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.fragment_availability_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_delete -> {
                presenter.onDeleteEvent()
                true
            }

            R.id.menu_submit -> {
                // Only the trimmed note is passed; every other field is already held by the
                // presenter through the earlier callbacks.
                presenter.onSaveAvailabilityRequest(note)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Re-evaluated whenever renderData calls invalidateOptionsMenu, so submit enablement and
        // delete visibility follow the presenter state.
        menu.findItem(R.id.menu_submit)?.apply { isEnabled = presenter.canSubmit() }
        menu.findItem(R.id.menu_delete)?.apply { isVisible = presenter.canDelete() }
    }

    private fun setupToolbar() {
        (activity as? BaseAppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The fallback true applies only when arguments are null. If arguments exist but lack the
        // key, getBoolean returns false and the edit title is shown.
        val isAddingNewAvailabilityPreference =
            arguments?.getBoolean("com.valnotix.wiw.availability.adding new preference") ?: true
        binding.toolbar.setTitle(
            if (isAddingNewAvailabilityPreference) {
                R.string.add_preference
            } else {
                R.string.edit_preference
            },
        )
    }

    private fun buildRepeatSpinner() {
        context?.let {
            // Spinner positions follow this array's order, and the same positions go to
            // onRepeatFrequencySet and come from getFrequencyPosition. Reordering the array
            // changes which frequency each position means.
            val stringArray = resources.getStringArray(R.array.availability_recurrence_options)
            val spinnerArrayAdapter = ArrayAdapter(it, R.layout.spinner_item_availability_repeat, stringArray)
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_availability_repeat_drop_down)

            binding.spinnerRepeats.adapter = spinnerArrayAdapter

            // Tint the spinner arrow with the primary color.
            val arrowColor = ContextCompat.getColor(it, R.color.colorPrimary)
            // The background can be null, in which case no tint is applied.
            binding.spinnerRepeats.background?.setColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun setupOnClickListeners() {
        // The date and time fields route clicks through ClearFocusClickListener with the root
        // view, while the switches and radio buttons below call hideKeyboardFocus themselves.
        binding.repeatEndDate.setOnClickListener(
            ClearFocusClickListener(
                Action1 {
                    presenter.onSetRepeatEndDateRequest()
                },
                binding.rootEditAvailability,
            ),
        )
        binding.startingOn.setOnClickListener(
            ClearFocusClickListener(
                Action1 {
                    presenter.onChangeStartingOnDateRequest()
                },
                binding.rootEditAvailability,
            ),
        )

        binding.timeRange.setOnClickListener(
            ClearFocusClickListener(
                Action1 {
                    presenter.onChangeStartTimeRequest()
                },
                binding.rootEditAvailability,
            ),
        )

        // isChecked is read after the click has toggled it, so the presenter gets the new state.
        binding.switchRepeats.setOnClickListener {
            hideKeyboardFocus()
            presenter.onRepeatOptionsToggled(binding.switchRepeats.isChecked)
        }
        binding.switchAllDay.setOnClickListener {
            hideKeyboardFocus()
            presenter.onAllDaySet(binding.switchAllDay.isChecked)
        }
        binding.radiobuttonUnavailable.setOnClickListener {
            hideKeyboardFocus()
            presenter.onUnavailableToWorkSet()
        }
        binding.radiobuttonPrefer.setOnClickListener {
            hideKeyboardFocus()
            presenter.onPreferToWorkSet()
        }
    }

    /**
     * Hides the keyboard and then clears focus, so the note field stops holding focus before a
     * picker or toggle acts.
     */
    private fun hideKeyboardFocus() {
        UIUtils.hideKeyboard(binding.rootEditAvailability)
        binding.rootEditAvailability.clearFocus()
    }

    /**
     * Any ViewState subtype not listed here is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is LoadingState -> renderLoading(state.messageId)
            is DataState -> renderData(state)
            is ErrorState -> renderError(state)
            is ShowCalendarScreenState -> renderCalendarScreen()
            is ShowRefreshedCalendarScreenState -> renderRefreshedCalendarScreen(state)
            is PreCheckErrorState -> renderPreCheckError(state)
        }
    }

    fun renderData(state: DataState) {
        // All drawing is posted to the UI thread and skipped entirely when the fragment has no
        // activity.
        activity?.runOnUiThread {
            hideLoading()
            activity?.invalidateOptionsMenu()

            val viewModel = state.editModel
            binding.restrictedRangeGroup.setIsPresent(state.isInRestrictedRange)
            // The restricted-range text is formatted even when its group is hidden.
            binding.restrictedRangeLabel.text = getString(R.string.availability_range_restricted, state.restrictedRange)

            binding.switchRepeats.isChecked = viewModel.isRepeatOn
            binding.layoutRepeatsGroup.visibility = if (viewModel.isRepeatOn) View.VISIBLE else View.GONE

            // A new dialog opens every time a DataState carrying a modalState is rendered, so
            // re-rendering the same state opens it again.
            state.modalState?.let { renderModal(it) }

            // Both input listeners are removed before the spinner selection and note text are set,
            // and re-added afterwards. Programmatic values therefore do not echo back to the
            // presenter.
            binding.spinnerRepeats.onItemSelectedListener = null
            binding.edittextAvailabilityNote.removeTextChangedListener(noteTextWatcher)
            binding.startingDateLabel.setText(
                if (viewModel.isRepeatOn) R.string.starts_on else R.string.date,
            )
            binding.startingOn.text = viewModel.getStartTimeText()

            binding.radiobuttonPrefer.isChecked = viewModel.getType() == AvailabilityEventType.PREFERRED
            binding.radiobuttonUnavailable.isChecked =
                viewModel.getType() == AvailabilityEventType.UNAVAILABLE

            // The first matching state wins. Checked buttons get the primary color, and the empty
            // state array matches everything else to give the onSurface color; swapping the order
            // would make every button onSurface.
            val states =
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(),
                )

            val colors =
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                    ContextCompat.getColor(requireContext(), R.color.colorOnSurface),
                )

            val radioButtonTint = ColorStateList(states, colors)

            binding.radiobuttonPrefer.buttonTintList = radioButtonTint
            binding.radiobuttonUnavailable.buttonTintList = radioButtonTint
            binding.edittextAvailabilityNote.setText(viewModel.getNote())

            bindDateRange(viewModel)
            bindRepeatDaysAndFrequency(viewModel)
            bindRepeatEndsOnDate(viewModel)

            // Reattached only after setSelection, so the position restored from the model is not
            // reported as a user choice.
            binding.spinnerRepeats.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        presenter.onRepeatFrequencySet(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

            binding.edittextAvailabilityNote.addTextChangedListener(noteTextWatcher)

            // Runs on every data render, so the links and click handler are reapplied each time.
            bindRequestsCopy(state.shouldShowRequestsCopy)
        }
    }

    private fun bindDateRange(viewModel: EditViewModel) {
        binding.timeRange.text = viewModel.getPreferredTimeRange()
        // In all-day mode the time range cannot be tapped to open the start time picker.
        binding.timeRange.isEnabled = !viewModel.isAllDay()

        // The switch is written only when it differs from the model, so an unchanged value is left
        // alone.
        if (binding.switchAllDay.isChecked != viewModel.isAllDay()) {
            binding.switchAllDay.isChecked = viewModel.isAllDay()
        }
    }

    private fun bindRequestsCopy(shouldShowRequestsCopy: Boolean) {
        with(binding.timeOffRequestCopy) {
            setIsPresent(shouldShowRequestsCopy)
        }

        // Only the literal text "Request time off" becomes a link. If the displayed string does
        // not contain that exact text, no link is created.
        Linkify.addLinks(binding.timeOffRequestCopy, Pattern.compile("Request time off"), null)
        binding.timeOffRequestCopy.setLinkTextColor(
            ContextCompat.getColor(binding.timeOffRequestCopy.context, R.color.colorPrimary),
        )
        binding.timeOffRequestCopy.movementMethod =
            BetterLinkMovementMethod.newInstance().apply {
                // Returning true marks the click as handled by this listener, so the matched text
                // is not opened as a URL and the time off screen starts instead.
                setOnLinkClickListener { textView, _ ->
                    startActivityForResult(
                        Intent(textView.context, CreateUpdateTimeOffRequestActivity::class.java),
                        1,
                    )
                    true
                }
            }
    }

    private fun bindRepeatDaysAndFrequency(viewModel: EditViewModel) {
        context?.let { ctx ->
            if (viewModel.isRepeatOn) {
                // The weekday row is hidden for DAILY frequency and shown for the other
                // frequencies.
                binding.repeatsOnDaysGroup.setIsPresent(
                    viewModel.repeatFrequency != AvailabilityEventFrequency.DAILY,
                )
                // Sorting by DayOfWeek.value makes the text follow that numeric order rather than
                // the order the days were picked.
                val sortedRepeatDays =
                    viewModel.repeatDays.sortedBy { d -> d?.value }
                binding.repeatsOnDays.text = sortedRepeatDays.toDisplayableString(ctx)
                // The false argument sets the position without animation.
                binding.spinnerRepeats.setSelection(viewModel.getFrequencyPosition(), false)
            }

            // The click listener is set even when repeat is off, while the day text and spinner
            // are then left as they were.
            binding.repeatsOnDays.setOnClickListener {
                val intentBuilder = ItemPickerActivity.IntentBuilder(ctx, ItemType.WEEKDAY)
                // Sends the current days as value strings, the same format that onActivityResult
                // parses back.
                val preselectedDays = viewModel.repeatDays.map { day -> day?.value.toString() }

                startActivityForResult(
                    intentBuilder
                        .withPreselectedItems(preselectedDays)
                        .allowMultiselect(true)
                        .showSearch(false)
                        .build(),
                    AvailabilityKeys.REQUEST_CODE_WEEKDAY,
                )
            }
        }
    }

    private fun bindRepeatEndsOnDate(viewModel: EditViewModel) {
        val repeatEndsDate = viewModel.getRepeatsEndsOnDate()
        // An existing event uses the model's end-date text as given, while a new event shows it
        // only when it is non-null.
        val hasRepeatEndsDate = !viewModel.isNewEvent() || viewModel.isNewEvent() && repeatEndsDate != null
        val repeatEndsDateText = if (hasRepeatEndsDate) repeatEndsDate else null

        binding.repeatEndDate.text = repeatEndsDateText
    }

    /**
     * Each ModalState subtype maps to exactly one dialog; the delete and exit options need no data
     * from the state.
     */
    private fun renderModal(modalState: ModalState) {
        when (modalState) {
            is ModalState.StartingDateSelectorModalState -> renderStartingOnDateSelectorModal(modalState)
            is ModalState.EndTimePickerModalState -> renderEndTimePickerModal(modalState)
            is ModalState.StartTimeRangePickerModalState -> renderStartTimeRangePickerModal(modalState)
            is ModalState.RepeatEndDatePickerModalState -> renderRepeatEndDatePicker(modalState)
            is ModalState.RepeatEventSaveOptionsModalState -> renderRepeatEventSaveOptions(modalState)

            is ModalState.RepeatedEventSaveOptionsContainsRestrictedDatesModalState ->
                renderRepeatEventSaveContainsRestrictedDates(
                    modalState,
                )

            is ModalState.RepeatedEventSaveOptionsEventDateIsRestrictedModalState ->
                renderRepeatedEventSaveRestrictedDate(
                    modalState,
                )

            is ModalState.DeleteOptionsModalState -> renderDeleteOptions()
            is ModalState.ExitOptionsModalState -> renderExitOptions()
        }
    }

    private fun renderStartingOnDateSelectorModal(modalState: ModalState.StartingDateSelectorModalState) {
        // Joda months run from 1 to 12, while the picker's months start at 0, so March (3) is
        // passed as 2. The selection comes back through onDateSet.
        val dialog =
            DatePickerDialog.newInstance(
                this,
                modalState.setTime.year,
                modalState.setTime.monthOfYear - 1,
                modalState.setTime.dayOfMonth,
            )
        // Cancelling only asks the presenter to clear the modal, without changing any date.
        dialog.setOnCancelListener { presenter.clearModal() }
        dialog.setTitle(getString(R.string.starting_on))
        dialog.version = DatePickerDialog.Version.VERSION_2
        // Uses the first locale in the configuration's list to build the picker's calendars.
        val locale = getApiDependentLocale(resources.configuration)
        dialog.minDate = modalState.minDate.toCalendar(locale)
        // The latest selectable start date is one year from the current time, and the earliest
        // comes from the modal state.
        dialog.maxDate = DateTime.now().plusYears(1).toCalendar(locale)
        dialog.setThemeDark(isInNightMode(requireContext()))
        dialog.show(parentFragmentManager, "DatePickerDialogTag")
    }

    private fun renderEndTimePickerModal(modalState: ModalState.EndTimePickerModalState) {
        // The start time is 00:00 and the last argument chooses the 24-hour layout. The callback
        // receives only hour and minute, and seconds are ignored.
        val dialog =
            TimePickerDialog.newInstance(
                { _, hour, minute, _ -> presenter.onEndTimeSet(hour, minute) },
                0,
                0,
                0,
                presenter.is24HourFormat(),
            )

        // Cancelling the end picker reports the start-time selection as cancelled, rather than
        // only clearing the modal as the other pickers do.
        dialog.setOnCancelListener { presenter.onStartTimeSelectionCancelled() }
        dialog.version = TimePickerDialog.Version.VERSION_2
        dialog.title = getString(R.string.select_end_time)
        // One-hour and 15-minute steps, so only minutes 0, 15, 30 and 45 can be chosen.
        dialog.setTimeInterval(1, AvailabilityKeys.MINUTES_TIME_INTERVAL)
        // End time can't be earlier than the desired start time.
        dialog.setMinTime(
            modalState.desiredStartTime.hourOfDay,
            modalState.desiredStartTime.minuteOfHour,
            0,
        )
        dialog.setThemeDark(isInNightMode(requireContext()))
        dialog.show(parentFragmentManager, "EndTimePickerTag")
    }

    private fun renderStartTimeRangePickerModal(modalState: ModalState.StartTimeRangePickerModalState) {
        // Read before the dialog is built because the listener's own hour and minute parameters
        // shadow these names.
        val hour = modalState.startTime.hourOfDay
        val minute = modalState.startTime.minuteOfHour

        val dialog =
            TimePickerDialog.newInstance(
                { _, hour, minute, _ -> presenter.onStartTimeSet(hour, minute) },
                0,
                0,
                0,
                presenter.is24HourFormat(),
            )

        dialog.setOnCancelListener { presenter.clearModal() }
        // The picker opens at the event's current start time instead of 00:00.
        dialog.setInitialSelection(hour, minute)
        dialog.version = TimePickerDialog.Version.VERSION_2
        dialog.title = getString(R.string.select_start_time)
        dialog.setThemeDark(isInNightMode(requireContext()))
        dialog.setTimeInterval(1, AvailabilityKeys.MINUTES_TIME_INTERVAL)
        dialog.show(parentFragmentManager, "StartTimePicker")
    }

    private fun renderRepeatEndDatePicker(modalState: ModalState.RepeatEndDatePickerModalState) {
        val dialog =
            DatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth ->
                    // Build the selected date in UTC
                    val endsOn = DateTime.now().toMutableDateTime(DateTimeZone.UTC)
                    endsOn.year = year
                    endsOn.monthOfYear = monthOfYear + 1
                    endsOn.dayOfMonth = dayOfMonth
                    // Set end date to next day and as late in the day as Joda will allow, so that end behaves like end of day
                    endsOn.addDays(1)
                    // Worked example: picking 9 March gives 10 March at the current UTC time.
                    // Start of day makes that 10 March 00:00 UTC, and minus 1 ms gives 9 March
                    // 23:59:59.999 UTC, which is sent to the presenter.
                    val dateTime =
                        endsOn.toDateTime().toDateTime().withTimeAtStartOfDay().minus(1L)

                    presenter.onRepeatEndDateSet(dateTime)
                },
                modalState.startTime.year,
                modalState.startTime.monthOfYear - 1,
                modalState.startTime.dayOfMonth,
            )
        dialog.setOnCancelListener { presenter.clearModal() }
        val res = resources
        dialog.setTitle(res.getString(R.string.ends))
        dialog.version = DatePickerDialog.Version.VERSION_2
        val locale = getApiDependentLocale(res.configuration)
        // The end date can be picked only from the start date up to one year after it, and the
        // picker opens on the start date.
        dialog.minDate = modalState.startTime.toCalendar(locale)
        dialog.maxDate = modalState.startTime.plusYears(1).toCalendar(locale)
        dialog.setThemeDark(isInNightMode(requireContext()))
        dialog.show(parentFragmentManager, "EndDatePickerDialogTag")
    }

    private fun renderLoading(
        @StringRes messageId: Int,
    ) {
        // Reuses a loader already added under this tag. Otherwise it creates and shows a new one
        // and returns, so the show transaction below runs only for an existing loader.
        val dialog =
            parentFragmentManager.findFragmentByTag("com.valnotix.wiw.availability.loading_dialog")
                as? LoaderDialogFragment
                ?: return LoaderDialogFragment
                    .newInstance(getString(messageId), false)
                    .show(parentFragmentManager, "com.valnotix.wiw.availability.loading_dialog")

        parentFragmentManager.beginTransaction().show(dialog).commit()
    }

    /**
     * The loader is hidden before the activity finishes with RESULT_OK and the event's date in the
     * result intent.
     */
    private fun renderRefreshedCalendarScreen(state: ShowRefreshedCalendarScreenState) {
        hideLoading()
        activity?.apply {
            val intent =
                Intent().apply {
                    // This key string equals AvailabilityKeys.AVAILABILITY_EVENT_DATE_KEY, which
                    // the receiving screen reads.
                    putExtra("com.valnotix.wiw.availability.availability.preference.date.key", state.date)
                }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Finishes with RESULT_CANCELED and an empty intent, so the caller gets no date.
     */
    private fun renderCalendarScreen() {
        activity?.apply {
            val intent = Intent()
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun renderRepeatEventSaveOptions(
        modalState: ModalState.RepeatEventSaveOptionsModalState,
    ) {
        // The positive button updates only the occurrence on eventDate, the negative button
        // updates the whole series, and the neutral button clears the modal.
        activity?.let { activity ->
            val eventDate =
                DateTimeFormat
                    .forPattern(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY.formatString)
                    .print(modalState.eventDate)
                    .toString()

            AlertDialog.Builder(activity, R.style.AlertDialogTheme_Larger)
                .setTitle(R.string.save_repeat_availability_pref_title)
                .setMessage(getString(R.string.save_repeat_availability_pref_message, eventDate))
                .setPositiveButton(getString(R.string.update_one, eventDate)) { _, _ ->
                    presenter.onUpdateOneEventRequest()
                }.setNegativeButton(R.string.update_all) { _, _ ->
                    presenter.onUpdateAllEventsInSeriesRequest()
                }.setNeutralButton(R.string.cancel) { _, _ -> presenter.clearModal() }
                .create()
                .show()
        }
    }

    private fun renderRepeatEventSaveContainsRestrictedDates(
        modalState: ModalState.RepeatedEventSaveOptionsContainsRestrictedDatesModalState,
    ) {
        // Both dates use the same short month-day pattern so they read alike in the message.
        val eventDate =
            DateTimeFormat
                .forPattern(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY.formatString)
                .print(modalState.eventDate)
                .toString()
        val firstUnrestrictedDate =
            DateTimeFormat
                .forPattern(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY.formatString)
                .print(modalState.firstUnrestrictedDate)
                .toString()

        // The negative button is labelled update_future but calls the same presenter method as
        // update_all in the plain save dialog.
        activity?.let { activity ->
            AlertDialog.Builder(activity, R.style.AlertDialogTheme_Larger)
                .setTitle(R.string.save_repeat_availability_pref_title)
                .setMessage(
                    getString(
                        R.string.save_repeat_availability_pref_contains_restricted_dates_message,
                        eventDate,
                        firstUnrestrictedDate,
                        modalState.restrictedRange,
                    ),
                )
                .setPositiveButton(getString(R.string.update_one, eventDate)) { _, _ ->
                    presenter.onUpdateOneEventRequest()
                }
                .setNegativeButton(R.string.update_future) { _, _ ->
                    presenter.onUpdateAllEventsInSeriesRequest()
                }
                .setNeutralButton(R.string.cancel) { _, _ -> presenter.clearModal() }
                .create()
                .show()
        }
    }

    /**
     * No positive button is built, so only the series-wide update and cancel are offered.
     */
    private fun renderRepeatedEventSaveRestrictedDate(
        modalState: ModalState.RepeatedEventSaveOptionsEventDateIsRestrictedModalState,
    ) {
        val firstUnrestrictedDate =
            DateTimeFormat
                .forPattern(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY.formatString)
                .print(modalState.firstUnrestrictedDate)
                .toString()

        activity?.let { activity ->
            AlertDialog.Builder(activity, R.style.AlertDialogTheme_Larger)
                .setTitle(R.string.save_repeat_availability_pref_title)
                .setMessage(
                    getString(
                        R.string.save_repeat_availability_pref_is_restricted_date_message,
                        modalState.restrictedRange,
                        firstUnrestrictedDate,
                    ),
                )
                .setNegativeButton(R.string.update_future) { _, _ ->
                    presenter.onUpdateAllEventsInSeriesRequest()
                }
                .setNeutralButton(R.string.cancel) { _, _ -> presenter.clearModal() }
                .create()
                .show()
        }
    }

    private fun renderDeleteOptions() {
        activity?.let { activity ->
            AlertDialog.Builder(activity, R.style.AlertDialogTheme_Larger)
                .setMessage(R.string.delete_preference_message)
                .setPositiveButton(R.string.delete_one) { _, _ ->
                    presenter.deleteOneEvent()
                }.setNegativeButton(R.string.delete_all) { _, _ ->
                    presenter.deleteAllEvents()
                }.setNeutralButton(R.string.cancel) { _, _ -> presenter.clearModal() }
                .create()
                .show()
        }
    }

    /**
     * The loader is dismissed first, so a failed save or load does not leave the spinner dialog on
     * screen.
     */
    private fun renderError(state: ErrorState) {
        hideLoading()

        val errorMessage = APIErrorHelper.getErrorMessage(context, state.throwable)
        val withConfirmation = state.withConfirmation

        // Confirmed errors stay on screen until dismissed; all others use a long snackbar that
        // times out.
        if (withConfirmation) {
            showErrorWithConfirmation(errorMessage)
        } else {
            Snackbar
                .make(
                    binding.rootEditAvailability,
                    errorMessage,
                    Snackbar.LENGTH_LONG,
                ).show()
        }
    }

    /**
     * The empty OK action still dismisses the snackbar when tapped, since Snackbar hides itself
     * after its action is clicked.
     */
    private fun showErrorWithConfirmation(errorMessage: String) {
        Snackbar
            .make(
                binding.rootEditAvailability,
                errorMessage,
                Snackbar.LENGTH_INDEFINITE,
            ).setAction(android.R.string.ok) {}
            .show()
    }

    /**
     * The loader is not touched here, so this state is suited to checks made before any request
     * starts.
     */
    private fun renderPreCheckError(state: PreCheckErrorState) {
        Snackbar
            .make(
                binding.rootEditAvailability,
                getString(state.messageId),
                Snackbar.LENGTH_LONG,
            ).show()
    }

    /**
     * Does nothing when no loader is present under the tag.
     */
    private fun hideLoading() {
        (
            parentFragmentManager.findFragmentByTag("com.valnotix.wiw.availability.loading_dialog")
                as? LoaderDialogFragment
        )?.dismiss()
    }

    /**
     * The keep-editing button has no listener and only closes the dialog. Discard finishes the
     * activity without calling setResult.
     */
    private fun renderExitOptions() {
        activity?.let { activity ->
            AlertDialog.Builder(activity, R.style.AlertDialogTheme_Larger)
                .setMessage(R.string.discard_changes_question)
                .setPositiveButton(R.string.keep_editing, null)
                .setNegativeButton(R.string.discard) { _, _ ->
                    activity.finish()
                }.create()
                .show()
        }
    }

    /**
     * Configuration.locales needs API 24 or later; index 0 is the user's preferred locale.
     */
    private fun getApiDependentLocale(configuration: Configuration): Locale = configuration.locales[0]

    override fun onDateSet(
        view: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        // monthOfYear is passed on exactly as the picker gives it, starting at 0 for January,
        // without adding 1.
        presenter.onStartOnDateSet(year, monthOfYear, dayOfMonth)
    }

    /**
     * A true result stops the activity's default back handling; a false result lets the activity
     * close.
     */
    fun onBackPressedHandled(): Boolean = presenter.onExitEditScreenRequest()

    /**
     * Copies only four known keys from the activity extras into the fragment arguments. A key
     * missing from the extras stays missing, so the fragment's defaults apply, such as the
     * add/edit title check in setupToolbar.
     */
    class FragmentBuilder : com.valnotix.wiw.util.FragmentBuilder<AvailabilityEditFragment>(
        AvailabilityEditFragment::class,
        "com.valnotix.wiw.availability",
    ) {
        fun fromActivityArgs(args: Bundle): FragmentBuilder =
            apply {
                if (args.containsKey("com.valnotix.wiw.availability.availability.preference.id.key")) {
                    put(
                        "com.valnotix.wiw.availability.availability.preference.id.key",
                        args.getLong("com.valnotix.wiw.availability.availability.preference.id.key"),
                    )
                }
                if (args.containsKey("com.valnotix.wiw.availability.availability.preference.date.time.key")) {
                    // requireNotNull throws IllegalArgumentException if the key is present but
                    // maps to null.
                    put(
                        "com.valnotix.wiw.availability.availability.preference.date.time.key",
                        requireNotNull(
                            args.getSerializable(
                                "com.valnotix.wiw.availability.availability.preference.date.time.key",
                            ),
                        ),
                    )
                }
                if (args.containsKey("com.valnotix.wiw.availability.adding new preference")) {
                    put(
                        "com.valnotix.wiw.availability.adding new preference",
                        args.getBoolean(
                            "com.valnotix.wiw.availability.adding new preference",
                        ),
                    )
                }
                if (args.containsKey("com.valnotix.wiw.availability.availability.editable.user")) {
                    put(
                        "com.valnotix.wiw.availability.availability.editable.user",
                        args.getLong("com.valnotix.wiw.availability.availability.editable.user"),
                    )
                }
            }
    }
}
