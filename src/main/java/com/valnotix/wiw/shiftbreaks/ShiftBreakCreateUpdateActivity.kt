/*
 * Lets the user add or edit one shift break and returns the result to the screen that launched it.
 * The caller starts it with an Intent from IntentBuilder. In onCreate the presenter receives the
 * extras, and from then on it drives the screen through render(), sending view states. Input goes
 * back to the presenter through listeners, time pickers and break-type events that arrive on
 * SharedEventFlow from a bottom sheet. Save asks the presenter to validate, and a success state
 * returns the break as the result. Delete returns it flagged as deleted.
 */
package com.valnotix.wiw.shiftbreaks

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityCreateUpdateShiftBreakBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalTime

class ShiftBreakCreateUpdateActivity : BaseAppCompatActivity(), RenderableView {
    private lateinit var binding: ActivityCreateUpdateShiftBreakBinding
    /**
     * Made on the first open and then reused, so the paid-option flag is read only once.
     */
    private var breakTypeBottomSheet: BreakTypeBottomSheet? = null

    @Inject
    lateinit var presenter: ShiftBreakCreateUpdatePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateUpdateShiftBreakBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before attachView and setupToolbar, because both of them use the
        // presenter.
        Injector.userComponent.plus(ShiftBreakCreateUpdateModule(this)).inject(this)

        // With no extras the activity fails at once and does not show an empty form.
        intent.extras?.let {
            presenter.attachView(this, it)
        } ?: throw RuntimeException("Must pass in required arguments via the IntentBuilder")

        // This comes after attachView, so isEditing already reflects the extras when the title is
        // chosen.
        setupToolbar()
        setUpListeners()
    }

    override fun render(state: ViewState) {
        when (state) {
            is UpdateShiftBreakDataState -> {
                renderBreakData(state)
            }
            is ShiftBreakValidationSuccessState -> {
                // Only a successful validation closes the screen with a result, and invalid input
                // stays open to show errors.
                addOrUpdateBreak()
            }
            is ShiftBreakInputErrorState -> {
                renderInputErrors(state)
            }
            is ShowStartTimePickerDataState -> {
                showStartTimePickerDialog(state)
            }
            is ShowEndTimePickerDataState -> {
                showEndTimePickerDialog(state)
            }
        }
    }

    private fun setUpListeners() {
        // Collection runs only while the activity is at least started, and it is cancelled and
        // restarted as it stops and starts again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels any handling still running for an earlier event when a
                // newer one arrives.
                SharedEventFlow.sharedEvents.collectLatest {
                    if (it is BreakTypeSelectedEvent) {
                        binding.breakTypeLayout.text = (it.breakType.getDisplayName(this@ShiftBreakCreateUpdateActivity))
                        presenter.onBreakTypeSelected(it.breakType)
                        // The sheet does not close itself when the user picks a type, so the
                        // activity dismisses it here after it has recorded the choice.
                        breakTypeBottomSheet?.dismiss()
                    }
                }
            }
        }

        binding.breakLengthLayout.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The filter below blocks a typed zero, but it can't block deletions, which have
                // an empty source. Deleting the "1" from "100" leaves "00", which is zero, so this
                // check clears the field.
                if (binding.breakLengthLayout.text.isNotEmpty() && binding.breakLengthLayout.text.toInt() == 0) {
                    binding.breakLengthLayout.text = ("")
                } else {
                    binding.breakLengthLayout.clearError()
                    // Every other change, including an empty field, clears the error and forwards
                    // the raw text.
                    presenter.onBreakLengthInputChanged(binding.breakLengthLayout.text)
                }
            }
        })

        // Only accept input that keeps the break length between 1 and 1500 minutes
        binding.breakLengthLayout.editText.filters =
            arrayOf<InputFilter>(
                InputFilter label@{ source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
                    val str =
                        dest.toString().substring(0, dstart) + source.toString() +
                        dest.toString().substring(dend)
                    // Blank or non-numeric results give null here, so they are rejected too.
                    val number = str.toIntOrNull()
                    if (number == null || number > 1500 || number <= 0) {
                        // Returning an empty string replaces the typed text with nothing. For
                        // example, typing "6" into "250" would give 2506 and is dropped.
                        return@label ""
                    }
                    // Returning the source unchanged accepts the edit as the user entered it.
                    source
                }
            )

        binding.breakTypeLayout.setOnClickListener {
            // A break with no view model yet counts as unpaid.
            val isPaid = presenter.breakVM?.type == ShiftBreakDM.Type.PAID
            openBreakTypeBottomSheet(BreakType.fromPaidStatus(isPaid))
        }
    }

    private fun renderBreakData(state: UpdateShiftBreakDataState) {
        binding.breakLengthLayout.text = (state.breakVM.length.toString())

        val isPaid = state.breakVM.type == ShiftBreakDM.Type.PAID
        val breakType = BreakType.fromPaidStatus(isPaid)
        binding.breakTypeLayout.text = (breakType.getDisplayName(this))

        // Punched breaks are edited by start and end times instead of by length. So the time rows
        // are shown and wired to the presenter, and the length row is hidden.
        if (state.breakVM.isPunched) {
            binding.breakStartTimeLayout.apply {
                setIsPresent(true)
                // A missing start or end time shows as blank.
                text = (state.breakVM.start?.toLocalTime()?.getFormattedTime(
                    presenter.is24HourFormat,
                    TimeZone.getDefault(),
                    false) ?: "")
                setOnClickListener { presenter.onStartTimeClicked() }
            }

            binding.breakEndTimeLayout.apply {
                setIsPresent(true)
                text = (state.breakVM.end?.toLocalTime()?.getFormattedTime(
                    presenter.is24HourFormat,
                    TimeZone.getDefault(),
                    false) ?: "")
                setOnClickListener { presenter.onEndTimeClicked() }
            }
            binding.breakLengthLayout.setIsPresent(false)
        }
    }

    private fun showStartTimePickerDialog(state: ShowStartTimePickerDataState) {
        val currentTime = state.initialTime
        val is24HourFormat = presenter.is24HourFormat
        TimePickerDialog(
                this,
                R.style.AlertDialogTheme,
                { _, hour: Int, minute: Int ->
                    val selectedTime =
                    LocalTime().withHourOfDay(hour)
                        .withMinuteOfHour(minute)
                        .withSecondOfMinute(0)
                        .withMillisOfSecond(0)

                    // The presenter is told first, and then the row's error is cleared and the
                    // formatted time is shown.
                    presenter.onStartTimeSelected(selectedTime)
                    binding.breakStartTimeLayout.clearError()
                    binding.breakStartTimeLayout.text = (selectedTime.getFormattedTime(
                        is24HourFormat,
                        getAppropriateTimeZoneFor(presenter.currentUser, presenter.account)))
                },
                currentTime.hourOfDay,
                currentTime.minuteOfHour,
                is24HourFormat
        ).show()
    }

    /**
     * Works like the start picker, but writes to the end time and the end row.
     */
    private fun showEndTimePickerDialog(state: ShowEndTimePickerDataState) {
        val currentTime = state.initialTime
        val is24HourFormat = presenter.is24HourFormat
        TimePickerDialog(
            this,
            R.style.AlertDialogTheme,
            { _, hour: Int, minute: Int ->
                val selectedTime =
                    LocalTime().withHourOfDay(hour)
                        .withMinuteOfHour(minute)
                        .withSecondOfMinute(0)
                        .withMillisOfSecond(0)

                presenter.onEndTimeSelected(selectedTime)
                binding.breakEndTimeLayout.clearError()
                binding.breakEndTimeLayout.text = (selectedTime.getFormattedTime(
                    is24HourFormat,
                    getAppropriateTimeZoneFor(presenter.currentUser, presenter.account)))
            },
            currentTime.hourOfDay,
            currentTime.minuteOfHour,
            is24HourFormat
        ).show()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        // Edit mode gets the edit title, and any other mode gets the add title.
        title = if (presenter.isEditing) {
            getString(R.string.edit_break)
        } else {
            getString(R.string.add_break)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_save -> {
                // The keyboard is hidden before validation so any error messages can be seen.
                UIUtils.hideKeyboard(binding.root)
                presenter.validateInputData()
                true
            }
            R.id.menu_delete -> {
                deleteBreak()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Delete shows only when an existing break is being edited.
        menu?.findItem(R.id.menu_delete)?.isVisible = presenter.isEditing
        return super.onPrepareOptionsMenu(menu)
    }

    private fun addOrUpdateBreak() {
        // If there is no break view model, nothing happens and the screen stays open.
        presenter.breakVM?.let {
            val resultBreak = if (!presenter.isEditing) {
                // New breaks are stamped with the current time, and edited breaks keep their own
                // createdAt.
                it.copy(createdAt = DateTime.now())
            } else {
                it
            }
            // The launching intent is reused for the result, so it still carries the original
            // extras, with EXTRA_BREAK overwritten.
            intent.putExtra(IntentBuilder.EXTRA_BREAK, resultBreak)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun renderInputErrors(state: ShiftBreakInputErrorState) {
        // Each entry maps a field key to its message and shows it on the matching row.
        state.errors.forEach { (key, value) ->
            when(key) {
                ShiftBreakErrorFieldKey.BREAK_LENGTH -> {
                    binding.breakLengthLayout.showError(value)
                }
                ShiftBreakErrorFieldKey.BREAK_START_TIME -> {
                    binding.breakStartTimeLayout.showError(value)
                }
                ShiftBreakErrorFieldKey.BREAK_END_TIME -> {
                    binding.breakEndTimeLayout.showError(value)
                }
            }
        }
    }

    private fun deleteBreak() {
        UIUtils.hideKeyboard(binding.root)
        // The caller can tell a deletion from a save by EXTRA_DELETED being present alongside the
        // break.
        intent.putExtra(IntentBuilder.EXTRA_BREAK, presenter.breakVM)
        intent.putExtra(IntentBuilder.EXTRA_DELETED, true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_create_update_shift_break, menu)
        return true
    }

    private fun openBreakTypeBottomSheet(initialBreakType: BreakType) {
        if (breakTypeBottomSheet == null) {
            breakTypeBottomSheet = BreakTypeBottomSheet.newInstance(
                presenter.shouldShowPaidBreakOption()
            )
        }
        // Each open resets the selection to the break's current type, because the sheet instance
        // is reused.
        breakTypeBottomSheet?.setSelectedBreakType(initialBreakType)
        breakTypeBottomSheet?.show(supportFragmentManager, "breakTypeBottomSheet")
    }

    /**
     * Builds the launch Intent. The caller must supply the running break total and the last break
     * index, while the break and the in and out times are optional.
     */
    class IntentBuilder(context: Context,
                        breakVM: ShiftBreakVM? = null,
                        totalBreakLength: Long,
                        lastBreakIndex: Int,
                        selectedInTime: DateTime?,
                        selectedOutTime: DateTime?) {
        private val intent = Intent(context, ShiftBreakCreateUpdateActivity::class.java).apply {
            // Optional values are added only when they are non-null, so the receiver can tell
            // absence by the key being missing.
            if (breakVM != null) {
                putExtra(EXTRA_BREAK, breakVM)
            }
            selectedInTime?.let {
                putExtra(EXTRA_IN_TIME, it)
            }
            selectedOutTime?.let {
                putExtra(EXTRA_OUT_TIME, it)
            }
            // These two are always put, even for a new break.
            putExtra(EXTRA_TOTAL_BREAK_LENGTH, totalBreakLength)
            putExtra(EXTRA_LAST_BREAK_INDEX, lastBreakIndex)
        }

        fun build() : Intent = this.intent

        companion object {
            /**
             * The same key carries the break both into this activity and back out as its result.
             */
            const val EXTRA_BREAK = "extra_break"
            const val EXTRA_DELETED = "extra_deleted"
            const val EXTRA_IN_TIME = "extra_in_time"
            const val EXTRA_OUT_TIME = "extra_out_time"
            const val EXTRA_TOTAL_BREAK_LENGTH = "extra_total_break_length"
            const val EXTRA_LAST_BREAK_INDEX = "extra_last_break_index"
        }
    }
}
