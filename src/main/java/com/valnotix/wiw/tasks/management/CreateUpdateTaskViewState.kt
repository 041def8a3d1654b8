/*
 * Models every state of the task create/update screen as one sealed hierarchy. DataState holds the
 * form's contents, and each other subclass describes a picker to open, a create, update or delete
 * outcome, or a delete-confirmation dialog. Since ModalState is itself a subclass, a dialog can
 * sit inside DataState.modalState and still be a screen state on its own.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.tasks.models.TaskListVM
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.ViewState
import org.joda.time.LocalDate

sealed class CreateUpdateTaskViewState : ViewState() {

    // state displayed by the UI
    data class DataState(
        val viewModel: TaskListVM? = null,
        val recurrence: Recurrence = Recurrence(),
        val locations: List<LocationViewModel> = emptyList(),
        val shiftTemplates: List<Int> = emptyList(),
        val isTeamTypeSelected: Boolean = false,
        val isShiftTypeSelected: Boolean = false,
        val modalState: ModalState? = null,

        ) : CreateUpdateTaskViewState()

    /**
     * Each picker state carries only the IDs to preselect, as strings.
     */
    data class ShowItemPicker(
        val selectedIds: List<String>
    ) : CreateUpdateTaskViewState()

    data class ShowSchedulePicker(
        val selectedIds: List<String>
    ) : CreateUpdateTaskViewState()

    data class ShowShiftTemplatePicker(
        val selectedIds: List<String>
    ) : CreateUpdateTaskViewState()

    data class ShowDatePicker(
        val date: LocalDate
    ) : CreateUpdateTaskViewState()

    /**
     * Each success state carries the TaskListType involved.
     */
    data class TaskCreatedSuccessfullyState(val type: TaskListType) : CreateUpdateTaskViewState()

    data class TaskUpdatedSuccessfullyState(val type: TaskListType) : CreateUpdateTaskViewState()

    data class TaskDeletionSuccessfulState(val type : TaskListType) : CreateUpdateTaskViewState()

    /**
     * Failure carries the Throwable rather than a type.
     */
    data class TaskDeletionUnsuccessfulState(val throwable: Throwable) : CreateUpdateTaskViewState()

    sealed class ModalState : CreateUpdateTaskViewState(){
        data class ShowShiftTaskListDeleteDialog(val numberOfShifts: Int): ModalState()

        /**
         * The team dialog carries a schedule count where the shift dialog carries a shift count.
         */
        data class ShowTeamTaskListDeleteDialog(val numberOfSchedules: Int): ModalState()

    }
}
