/*
 * Backs the screen for adding or editing one shift break. attachView restores the break, the
 * shift's in and out times, the running break total and the last index from the saved bundle, then
 * either re-renders the current state or builds a fresh break. The input callbacks replace breakVM
 * with modified copies, and time selections recompute its length in minutes. validateInputData
 * then checks those values against the shift window and pushes either an error map or a success
 * state.
 */
package com.valnotix.wiw.shiftbreaks

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.isOutsideTimeRange
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Minutes

class ShiftBreakCreateUpdatePresenter(
    val currentUser: User,
    val account: Account,
    val shiftBreaksRepository: ShiftBreaksRepository,
    val application: CynoVioApplication,
    val featureRouter: FeatureRouter,
    appPreferences: AppPreferences,
    val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Read once when the presenter is built, so later preference changes are not picked up here.
     */
    var is24HourFormat = appPreferences.is24HourTime()

    /**
     * Each edit replaces this through copy instead of mutating it, so anything holding an older
     * instance keeps the old values.
     */
    var breakVM: ShiftBreakVM? = null
    /**
     * Shift start and end, restored only from the saved bundle; validation treats them as the
     * window a break must fit inside.
     */
    private var selectedInTime: DateTime? = null
    private var selectedOutTime: DateTime? = null
    private var lastBreakIndex: Int = 0
    private var existingBreakLength: Int = 0
    /**
     * Minutes of the shift's breaks, compared directly against the shift length in minutes during
     * validation.
     */
    private var totalBreakLength: Long = 0
    var isEditing = false

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        savedState?.apply {
            if (containsKey("extra_break")) {
                breakVM = getParcelable("extra_break")
                // Kept so validation can swap the edited break's old length for its new one in the
                // total. Only the extras mark an edit, so a new break stays new on re-attach.
                existingBreakLength = breakVM?.length?.toInt() ?: 0
                isEditing = breakVM != null
            }
        }
        selectedInTime = savedState?.getSerializable("extra_in_time") as? DateTime
        selectedOutTime = savedState?.getSerializable("extra_out_time") as? DateTime
        totalBreakLength = savedState?.getLong("extra_total_break_length") ?: 0L
        lastBreakIndex = savedState?.getInt("extra_last_break_index") ?: 0

        // On re-attach with a non-initial state, the current state is rendered again rather than
        // running initialize a second time.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            initialize()
        }
    }

    private fun initialize() {
        if (!isEditing) {
            // A new break gets id lastBreakIndex - 1, so index 0 gives -1. Its length is -1, so
            // validation reports a missing length until one is entered.
            breakVM = ShiftBreakVM(
                id = lastBreakIndex - 1L,
                type = ShiftBreakDM.Type.UNPAID,
                length = -1
            )
        } else {
            breakVM?.let {
                updateState(UpdateShiftBreakDataState(it))
            }
        }
    }

    fun onBreakLengthInputChanged(breakLength: String) {
        // Empty text maps back to -1, the not-entered marker; toLong throws NumberFormatException
        // on any non-numeric text.
        breakVM = breakVM?.copy(length = if (breakLength.isNotEmpty()) breakLength.toLong() else -1)
    }

    fun onBreakTypeSelected(breakType: BreakType) {
        breakVM = breakVM?.copy(
            type = when {
                breakType.isPaid -> ShiftBreakDM.Type.PAID
                else -> ShiftBreakDM.Type.UNPAID
            }
        )
    }

    fun validateInputData() {
        val errors = mutableMapOf<ShiftBreakErrorFieldKey, String>()
        breakVM?.also { vm ->
            val projectedTotalBreakLength = vm.length + (totalBreakLength - existingBreakLength)
            // Without both shift bounds there is no shift length, and the over-total check is
            // skipped.
            val totalShiftTimeLength = if (selectedInTime != null && selectedOutTime != null)
                Minutes.minutesBetween(
                    selectedInTime, // in point
                    selectedOutTime // out point
                ).minutes else null
            // Only the first matching rule is reported: a missing length wins over the 120-minute
            // cap, which wins over the shift-length check.
            val breakLengthError = when {
                vm.length < 0 -> application.getString(R.string.error_break_length)
                vm.length > 120 -> application.getString(R.string.error_shift_break_length)
                totalShiftTimeLength != null && projectedTotalBreakLength > totalShiftTimeLength -> application.getString(
                    R.string.error_break_length_greater_than_total
                )
                else -> null
            }
            breakLengthError?.let {
                if (!vm.isPunched) {
                    errors[ShiftBreakErrorFieldKey.BREAK_LENGTH] = it
                } else {
                    // If a punched break has length issues, show the error in the Break End Time field
                    errors[ShiftBreakErrorFieldKey.BREAK_END_TIME] = it
                }
            }
            val breakStartTimeError =
                if (vm.start.isOutsideTimeRange(selectedInTime, selectedOutTime)) {
                    application.getString(R.string.error_break_exceeds_time_duration)
                } else null
            breakStartTimeError?.let { errors[ShiftBreakErrorFieldKey.BREAK_START_TIME] = it }
            val breakEndTimeError =
                if (vm.end.isOutsideTimeRange(selectedInTime, selectedOutTime)) {
                    application.getString(R.string.error_break_exceeds_time_duration)
                } else null
            // put overwrites, so for a punched break an out-of-range end time replaces any length
            // error already stored under this key.
            breakEndTimeError?.let { errors.put(ShiftBreakErrorFieldKey.BREAK_END_TIME, it) }
        }
        // When breakVM is null no checks run and the map stays empty, so success is reported.
        updateState(
            when {
                errors.isNotEmpty() -> ShiftBreakInputErrorState(errors)
                else -> ShiftBreakValidationSuccessState
            }
        )
    }

    fun onStartTimeClicked() {
        val startValue =
            breakVM?.start?.let { it.toLocalTime() } ?: LocalTime(12,0)
        updateState(ShowStartTimePickerDataState(startValue))
    }

    fun onEndTimeClicked() {
        val endValue =
            breakVM?.end?.let { it.toLocalTime() } ?: LocalTime(12,0)
        updateState(ShowEndTimePickerDataState(endValue))
    }

    fun onStartTimeSelected(selectedTime: LocalTime?) {
        selectedTime?.let {
            // Keeps the existing start's date and replaces only its time; with no start, start
            // stays null. Length becomes the minutes to the current end, or 0 when either end is
            // missing.
            val dt = breakVM?.start?.withTime(it)
            val total = dt?.let { breakVM?.end?.let { Minutes.minutesBetween(dt, it).minutes } }
            breakVM = breakVM?.copy(
                start = dt,
                length = total?.toLong() ?: 0L
            )
        }
    }

    fun onEndTimeSelected(selectedTime: LocalTime?) {
        selectedTime?.also { lt ->
            breakVM?.also { vm ->
                val start = vm.start?.toLocalTime()
                val startDate = vm.start?.toLocalDate()
                // Nothing changes without a start, because the end's date is taken from the
                // start's date.
                if (start != null && startDate != null) {
                    // For example, with start 23:30 and end 00:15 the end falls before the start,
                    // so it moves to the next day and the length becomes 45 minutes.
                    val endDate = getEndDateOrNull(startDate, start, lt)
                    var total: Int? = null
                    val endDt = endDate?.toDateTime(lt)
                    endDt?.let { total = vm.start?.let { Minutes.minutesBetween(it, endDt).minutes } }
                    breakVM = vm.copy(end = endDt, length = total?.toLong() ?: 0L)
                }
            }
        }
    }

    private fun getEndDateOrNull(selectedDate: LocalDate, startTime: LocalTime, endTime: LocalTime?): LocalDate? {
        return when {
            endTime == null -> null

            // An equal hour and minute stays on the same day, giving a zero-length break rather
            // than 24 hours.
            endTime.hourOfDay == startTime.hourOfDay &&
            endTime.minuteOfHour == startTime.minuteOfHour -> selectedDate

            endTime.isBefore(startTime) -> selectedDate.plusDays(1)

            else -> selectedDate
        }
    }

    fun shouldShowPaidBreakOption(): Boolean {
        // Show paid break option if recording paid breaks is enabled
        // Show paid break option in the edit screen if break was already marked as paid
        return featureRouter.isRecordingPaidBreaksEnabled() || (isEditing && breakVM?.type == ShiftBreakDM.Type.PAID)
    }

}
