/*
 * Models every state the shift create/update screen can be in as one sealed hierarchy, so a `when`
 * over it can be checked for exhaustiveness. Loading, error and success states carry little or no
 * data. DataState carries the shift being edited, the lookup lists, the visibility flags and the
 * disabled reasons for the form. ModalState both subclasses the root and is held in
 * DataState.modalState, so a picker or dialog can be emitted alone or alongside the form data.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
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

sealed class ShiftCreateUpdateViewStateLegacy {

    /**
     * Both loading variants are data-less singletons, so callers tell them apart by identity or an
     * `is` check.
     */
    sealed class LoadingState : ShiftCreateUpdateViewStateLegacy() {
        object InitialLoading : LoadingState()
        object ActionLoading : LoadingState()
    }

    sealed class ErrorState : ShiftCreateUpdateViewStateLegacy() {
        data class ApiErrorState(
            val error: Throwable
        ): ErrorState()
    }

    /**
     * Only currentUser, account and the three overtime flags lack defaults and must be given when
     * a DataState is built; otherwise lists start empty, submit starts disabled, and every
     * visibility flag but isTagsVisible starts true.
     */
    data class DataState(
        val viewModel: ShiftViewModel = ShiftViewModel(),
        val overtimeViewModel: OvertimeViewModel? = null,
        val conflictViewModel: ConflictViewModel? = null,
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
        val locations: List<LocationLiteViewModel> = listOf(),
        val positions: List<PositionVM> = listOf(),
        val sites: List<SiteVM> = listOf(),
        val users: List<UserLiteViewModel> = listOf(),
        val tags: List<TagVM> = listOf(),
        val taskLists: List<TaskListVM> = listOf(),
        val currentUser: User,
        val account: Account,
        val otShiftAssignEnabled: Boolean,
        val useSowForOt: Boolean,
        val otIsVisible: Boolean,
        val updateNumShiftsText: Boolean = true,
        val userCanEditAllShiftDetails: Boolean = true
    ) : ShiftCreateUpdateViewStateLegacy()

    data class SuccessState(val viewModel: ShiftViewModel) : ShiftCreateUpdateViewStateLegacy()

    /**
     * Being a root subclass lets a ModalState stand as a state on its own or ride inside a
     * DataState.
     */
    sealed class ModalState : ShiftCreateUpdateViewStateLegacy() {

        data class DatePicker(
            val initialDate: LocalDate
        ) : ModalState()

        // The time pickers take their own 24-hour flag rather than reading
        // DataState.is24HourFormat.
        data class StartTimePicker(
            val initialTime: LocalTime,
            val is24HourFormat: Boolean
        ) : ModalState()

        data class EndTimePicker(
            val initialTime: LocalTime,
            val is24HourFormat: Boolean
        ) : ModalState()

        data class ConfictDialog(
            val conflictViewModel: ConflictViewModel
        ) : ModalState()

        // The publish dialogs hold no data; the object alone says which dialog is meant.
        object PublishDialog : ModalState()

        object PublishOpenShiftDialog : ModalState()

        object PublishUpdateDialog: ModalState()

        object PublishUpdatePublishedDialog: ModalState()

        object PublishUpdatePublishedOpenShiftDialog: ModalState()
    }
}
