/*
 * Models every state of the shift create and update screen as one closed hierarchy, so a renderer
 * can match exhaustively over loading, form data, modal prompts, success and errors. DataState
 * carries the whole form, its visibility flags and nullable Int disabled reasons. It can also hold
 * a ModalState, which is itself a subtype of the state and can be emitted on its own.
 * BreakErrorsVM is a plain holder nested here and is not a state.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tasks.models.TaskListVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.LocalDate
import org.joda.time.LocalTime

sealed class ShiftCreateUpdateViewState {

    /**
     * Each loading variant is a singleton with no fields, so they are told apart only by which
     * object is emitted.
     */
    sealed class LoadingState : ShiftCreateUpdateViewState() {
        object InitialLoading : LoadingState()
        object ActionLoading : LoadingState()
        object IndeterminateLoading : LoadingState()
    }

    /**
     * Only currentUser, account, otShiftAssignEnabled, useSowForOt and otIsVisible lack defaults,
     * so every construction must pass them; the other fields default to visible flags, hidden
     * tags, empty lists and a disabled submit. previousApprovalToggleState is the only var, so it
     * can be reassigned on an existing instance without copy().
     */
    data class DataState(
        val viewModel: ShiftViewModel = ShiftViewModel(),
        val displayedEndDate: LocalDate? = null,
        val isNumShiftsVisible: Boolean = true,
        val isEligibleEmployeesVisible: Boolean = true,
        val isRequireApprovalVisible: Boolean = true,
        val isShareShiftVisible: Boolean = true,
        val isScheduleVisible: Boolean = true,
        val isTagsVisible: Boolean = false,
        var previousApprovalToggleState: Boolean? = null,
        val modalState: ModalState? = null,
        val is24HourFormat: Boolean = false,
        val scheduleDisabledReason: Int? = null,
        val positionDisabledReason: Int? = null,
        val assigneeDisabledReason: Int? = null,
        val jobSiteDisabledReason: Int? = null,
        val eligibleEmployeesDisabledReason: Int? = null,
        val requireApprovalDisabledReason: Int? = null,
        val isSubmitEnabled: Boolean = false,
        val locations: List<LocationLiteViewModel> = emptyList(),
        val positions: List<PositionVM> = emptyList(),
        val sites: List<SiteVM> = emptyList(),
        val users: List<UserLiteViewModel> = emptyList(),
        val tags: List<TagVM> = emptyList(),
        val taskLists: List<TaskListVM> = emptyList(),
        val currentUser: User,
        val account: Account,
        val otShiftAssignEnabled: Boolean,
        val useSowForOt: Boolean,
        val otIsVisible: Boolean,
        val updateNumShiftsText: Boolean = true,
        val userCanEditAllShiftDetails: Boolean = true,
        val conflictViewModel: ConflictViewModel? = null,
        val saveShiftTemplate: Boolean = false,
        val breaksOutsideShiftDurationErrorList: List<BreakErrorsVM>? = null,
        val allBreaksUniversalErrorMessage: String? = null
    ) : ShiftCreateUpdateViewState()

    sealed class ModalState : ShiftCreateUpdateViewState() {
        // Each picker carries its own is24HourFormat rather than reading the flag on DataState.
        data class StartTimePicker(
            val initialTime: LocalTime,
            val is24HourFormat: Boolean
        ) : ModalState()

        data class EndTimePicker(
            val initialTime: LocalTime,
            val is24HourFormat: Boolean
        ) : ModalState()

        data class DatePicker(val initialDate: LocalDate) : ModalState()
        data class ConcernsDialog(val concerns: ConflictViewModel) : ModalState()
        // Holds a ConflictViewModel just as ConcernsDialog does, so the dialog shown depends only
        // on which subclass is chosen.
        data class ConfictDialog(val conflictViewModel: ConflictViewModel) : ModalState()
        // The publish prompts carry no data, and the object emitted is all they convey.
        object PublishDialog : ModalState()
        object PublishOpenShiftDialog : ModalState()
        object PublishUpdateDialog : ModalState()
        object PublishUpdatePublishedDialog : ModalState()
        object PublishUpdatePublishedOpenShiftDialog : ModalState()
    }

    data class SuccessState(val viewModel: ShiftViewModel) : ShiftCreateUpdateViewState()

    sealed class ErrorState : ShiftCreateUpdateViewState() {
        data class ApiErrorState(val error: Throwable) : ErrorState()
        /**
         * As a data object it gets a generated toString, equals and hashCode, unlike the plain
         * objects above.
         */
        data object LimitlessSchedulingError : ErrorState()
    }

    /**
     * Pairs an id with a message for DataState.breaksOutsideShiftDurationErrorList and does not
     * extend ShiftCreateUpdateViewState.
     */
    data class BreakErrorsVM(
        val id: Long,
        val errorMessage: String
    )
}
