/*
 * Holds a draft of one scheduled break for a shift while the user creates or edits it, and checks
 * the draft before it is saved. attachView reads the shift and an optional break id from the
 * bundle. It then either re-renders the current state or calls initialize, which builds a new
 * draft or looks up the edited break. Each input handler replaces breakVM with a copy, so they
 * change nothing until initialize has set a draft. validateInputData runs the length and
 * start-time checks through the private helpers and emits InputErrorState or
 * ValidationSuccessState.
 */
package com.valnotix.wiw.shiftbreaks

import android.os.Bundle

import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.isOutsideShiftDuration
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import org.joda.time.Duration
import org.joda.time.LocalTime

class ScheduledBreakCreateUpdatePresenter(
    val currentUser: User,
    val account: Account,
    val application: CynoVioApplication,
    appPreferences: AppPreferences,
    contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Null before initialize, and also when the edited id matches no break in the shift.
     */
    var breakVM: ScheduledBreakVM? = null
    var shift: ShiftViewModel? = null
    var isEditing = false
    /**
     * Set only when the bundle has "extra_break_id", and its presence alone decides isEditing.
     */
    private var breakId: Long? = null
    var is24HourFormat: Boolean = appPreferences.is24HourTime()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // With a null bundle the shift stays null and the presenter treats the break as new.
        shift = savedState?.getParcelable<ShiftViewModel>("extra_shift")
        if (savedState != null && savedState.containsKey("extra_break_id")) {
            breakId = savedState.getLong("extra_break_id")
        }
        isEditing = breakId != null

        // an already loaded state is rendered again instead of being reset
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            initialize()
        }
    }

    private fun initialize() {
        // For example, breaks with ids 5 and 8 give a new id of 4, and no breaks give -1; a break
        // with a null id counts as 0. A length of -1 marks that no length has been entered yet.
        if (!isEditing) {
            // a new break takes an id one below the lowest id among the shift's breaks
            breakVM = ScheduledBreakVM(
                id = (shift?.breaks?.minOfOrNull { it.id ?: 0L } ?: 0L) - 1,
                length = -1,
                paid = false
            )
        } else {
            // If nothing matches, breakVM stays null and no state is emitted.
            breakVM = shift?.breaks?.find { it.id == breakId }
            breakVM?.also { updateState(UpdateBreakDataState(it)) }
        }
    }

    fun onBreakTypeSelected(breakType: BreakType) {
        breakVM = breakVM?.copy(paid = breakType.isPaid)
    }

    fun onHasStartTimeChanged(checked: Boolean) {
        // The fallback order is the break's own start, then the shift's start, then noon.
        // Unchecking clears startTime.
        val startTime = breakVM?.startTime ?: shift?.startTime ?: LocalTime(12, 0)
        breakVM = breakVM?.copy(startTime = if (checked) startTime else null)
    }

    fun onStartTimeSelected(selectedTime: LocalTime?) {
        selectedTime?.also {
            breakVM = breakVM?.copy(startTime = it)
        }
    }

    fun onBreakLengthInputChanged(breakLength: String) {
        // The text is multiplied by 60 because lengths are compared in seconds elsewhere, so "15"
        // becomes 900. Empty text gives the -1 marker, and non-numeric text makes toInt throw
        // NumberFormatException.
        val lengthInMins = if (breakLength.isNotEmpty()) breakLength.toInt() * 60 else -1
        breakVM = breakVM?.copy(length = lengthInMins)
    }

    fun validateInputData() {
        // Each field holds at most one message: the first matching branch of each when wins.
        val errors = mutableMapOf<ErrorFieldKey, String>()
        breakVM?.also { breakVM ->
            // length check
            when {
                // A missing length is reported before either comparison with the shift length.
                breakVM.length < 0 -> application.getString(R.string.error_break_length)
                doesCurrentBreakDurationExceedShiftLength() -> {
                    application.getString(R.string.error_break_length_more_than_shift)
                }
                doesTotalBreakDurationExceedShiftLength() -> {
                    application.getString(R.string.error_breaks_total_duration)
                }
                else -> null
            }?.also { lengthError ->
                errors[ErrorFieldKey.BREAK_LENGTH] = lengthError
            }

            // start time check
            when {
                doesOverlapWithExistingBreak() -> application.getString(R.string.error_break_overlap)
                breakVM.isOutsideShiftDuration(shift) -> application.getString(R.string.error_break_exceeds_shift_duration)
                else -> null
            }?.also { startTimeError ->
                errors[ErrorFieldKey.BREAK_START_TIME] = startTimeError
            }
        }

        // When breakVM is null no checks run, so the result is success.
        if (errors.isNotEmpty())
            updateState(InputErrorState(errors))
        else
            updateState(ValidationSuccessState)
    }

    fun getInitialBreakStartTime(): String {
        // The fallback here is noon only; unlike onStartTimeClicked, it does not fall back to the
        // shift's start.
        val startTime = breakVM?.startTime ?: LocalTime(12, 0)
        return startTime.getFormattedTime(
            is24HourFormat,
            getAppropriateTimeZoneFor(currentUser, account)
        )
    }

    fun onStartTimeClicked() {
        val startTime = breakVM?.startTime ?: shift?.startTime ?: LocalTime(12, 0)
        updateState(ShowTimePickerDataState(startTime))
    }

    /**
     * Returns true when breakVM is null.
     */
    fun isSaveEnabled(hasStartTimeChecked: Boolean): Boolean {
        breakVM?.also { breakVM ->
            if (breakVM.length < 0 || (hasStartTimeChecked && breakVM.startTime == null)) {
                return false
            }
        }
        return true
    }

    private fun doesOverlapWithExistingBreak(): Boolean {
        val breaks = shift?.breaks ?: emptyList()
        // Skips the break being edited, matched by id, and any break without a start time.
        val allExistingBreaks = breaks.filter { it.startTime != null && it.id != breakVM?.id }
        val currentStartTime = breakVM?.startTime ?: LocalTime(12, 0)
        // Times are seconds of the day. An untimed draft is placed at noon, and currentEnd can go
        // past 86400 because it is never wrapped.
        val currentStart = currentStartTime.millisOfDay / 1000L
        val currentEnd = currentStart + (breakVM?.length ?: 0)

        return allExistingBreaks.any { existingBreak ->
            val existingStartTime = existingBreak.startTime ?: return@any false
            val existingEndTime = existingBreak.endTime ?: existingStartTime.plusSeconds(existingBreak.length)
            val existingStart = existingStartTime.millisOfDay / 1000L
            // A break that crosses midnight gets 86400 added: 23:30 for 3600 s ends at 00:30,
            // which gives 1800 + 86400 = 88200 against a start of 84600.
            val existingEnd = existingEndTime.millisOfDay / 1000L +
                if (existingEndTime < existingStartTime) 86400L else 0L
            // The intervals are half-open, so a break that starts exactly where another ends does
            // not count as overlapping.
            currentStart < existingEnd && currentEnd > existingStart
        }
    }

    private fun doesTotalBreakDurationExceedShiftLength(): Boolean {
        // Without both shift times the check is skipped.
        val shiftStartTime = shift?.startTime ?: return false
        val shiftEndTime = shift?.endTime ?: return false
        // a shift ending at or before its start time ends on the next day
        val shiftEndDateTime = if (shiftEndTime > shiftStartTime) {
            shiftEndTime.toDateTimeToday()
        } else {
            shiftEndTime.toDateTimeToday().plusDays(1)
        }

        // For example, a shift from 22:00 to 06:00 gives 28800 seconds.
        val shiftDurationSeconds = Duration(shiftStartTime.toDateTimeToday(), shiftEndDateTime).standardSeconds
        // The edited break is left out so that its old length is not counted along with the new
        // one.
        val totalBreakDuration = shift?.breaks?.filter { it.id != breakVM?.id }?.sumOf { it.length } ?: 0
        if (totalBreakDuration + (breakVM?.length ?: 0) > shiftDurationSeconds)
            return true
        return false
    }

    private fun doesCurrentBreakDurationExceedShiftLength(): Boolean {
        val shiftStartTime = shift?.startTime ?: return false
        val shiftEndTime = shift?.endTime ?: return false
        val shiftEndDateTime = if (shiftEndTime > shiftStartTime) {
            shiftEndTime.toDateTimeToday()
        } else {
            shiftEndTime.toDateTimeToday().plusDays(1)
        }

        val shiftDurationSeconds = Duration(shiftStartTime.toDateTimeToday(), shiftEndDateTime).standardSeconds
        // Uses the same overnight shift span as doesTotalBreakDurationExceedShiftLength.
        return (breakVM?.length ?: 0) > shiftDurationSeconds
    }
}
