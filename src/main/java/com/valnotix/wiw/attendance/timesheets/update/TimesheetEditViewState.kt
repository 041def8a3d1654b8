/*
 * Defines the closed set of states a timesheet edit screen can be in: loading phases, a success
 * carrying the saved timesheet id, the full form data, errors, modal dialogs and one-off prompts.
 * Because the hierarchy is sealed, `when` expressions over it can be exhaustive without an else
 * branch. DataState holds an optional ModalState, so a form snapshot and an open dialog travel
 * together.
 */
package com.valnotix.wiw.attendance.timesheets.update

import androidx.annotation.StringRes
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.LocalDate
import org.joda.time.LocalTime

sealed class TimesheetEditViewState {

    /**
     * Phases are objects with no data, so each has a single instance and can be matched directly.
     */
    sealed class LoadingState: TimesheetEditViewState() {
        object HideLoading: LoadingState()
        object ActionLoading: LoadingState()
        object InitialLoading: LoadingState()
    }

    data class Success(val timesheetId: Long): TimesheetEditViewState()

    /**
     * Only currentUser, account and is24HourFormat lack defaults; every other field starts as
     * null, false or an empty list, so a DataState can be built from those three alone.
     */
    data class DataState(
        val selectedUser: User? = null,
        val selectedDate: LocalDate? = null,
        val selectedInTime: LocalTime? = null,
        val selectedOutTime: LocalTime? = null,
        val displayedEndDate: LocalDate? = null,
        val selectedSchedule: LocationViewModel? = null,
        val selectedPosition: PositionVM? = null,
        val selectedJobSite: SiteVM? = null,
        val breaks: List<ShiftBreakVM> = emptyList(),
        val managerNote: String? = null,
        val userRowVisible: Boolean = false,
        val currentUser: User,
        val account: Account,
        val is24HourFormat: Boolean,
        val modalState: ModalState? = null,
        val showRoundingDisclaimer: Boolean = false,
        val shouldShowTips: Boolean = false,
        val currency: String? = null,
        val cashTips: String? = null,
        val breaksOutsideShiftDurationErrorList: List<BreakErrorsVM>? = null,
        val allBreaksUniversalErrorMessage: String? = null,
    ): TimesheetEditViewState()

    sealed class ErrorState: TimesheetEditViewState() {
        data class FieldDisabled(@StringRes val reasonId: Int) : ErrorState()
        object Timeout : ErrorState()
        data class ApiError(val error: Throwable) : ErrorState()
    }

    /**
     * ModalState extends TimesheetEditViewState directly, so a modal can be emitted on its own or
     * nested in DataState.modalState.
     */
    sealed class ModalState : TimesheetEditViewState() {
        object DiscardChangesConfirmation : ModalState()
        /**
         * In and out pickers have the same shape but are separate types, so a `when` branch can
         * tell which field the picked time belongs to.
         */
        data class InTimePicker(val initialTime: LocalTime, val is24HourFormat: Boolean) : ModalState()
        data class OutTimePicker(val initialTime: LocalTime, val is24HourFormat: Boolean) : ModalState()
        data class BreakDialogConfirmation(val userTimeVM: UserTimeVM) : ModalState()
        data class DatePicker(val initialDate: LocalDate) : ModalState()
        data class EmployeePicker(val selectedUser: User? = null) : ModalState()
        data class SchedulePicker(
            val selectedUser: User,
            val selectedSchedule: LocationViewModel? = null
        ) : ModalState()
        data class PositionPicker(
            val positionIds: List<Long>,
            val selectedPosition: PositionVM? = null
        ) : ModalState()
        /**
         * SchedulePicker requires a user and SitePicker a schedule; the currently selected item in
         * each may be null.
         */
        data class SitePicker(
            val selectedSchedule: LocationViewModel,
            val selectedJobSite: SiteVM? = null
        ) : ModalState()
        /**
         * maxLength is nullable, so the picker may open with no upper bound.
         */
        data class BreakLengthPicker(
            val initialTime: Int,
            val maxLength: Int?,
        ) : ModalState()
    }

    data class BreaksOutSideTimeDurationDataState(
        val numberOfBreaks: Int
    ) : TimesheetEditViewState()

    object CanOnlyAssignForSelf : TimesheetEditViewState()

    object TotalBreaksDurationErrorViewState : TimesheetEditViewState()

    data class ShowBreakAttestationPromptState(
        val timeId: Long,
        val trackPaidBreaks: Boolean,
        val trackUnpaidBreaks: Boolean,
    ) : TimesheetEditViewState()
    object Cancel : TimesheetEditViewState()
}
