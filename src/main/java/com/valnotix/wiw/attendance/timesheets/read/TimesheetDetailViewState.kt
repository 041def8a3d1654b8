/*
 * Lists the states the timesheet detail screen can show: loaded data with the user, account and
 * 24-hour clock flag, no data, an API error carrying its Throwable, a timeout, or a modal.
 */
package com.valnotix.wiw.attendance.timesheets.read

import com.valnotix.wiw.attendance.timesheets.model.TimesheetDetailStateModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

sealed class TimesheetDetailViewState : ViewState() {

    /**
     * A null modalState means no modal is set on top of the loaded data.
     */
    data class DataState(
            val timesheetDetailStateModel: TimesheetDetailStateModel,
            val currentUser: User,
            val account: Account,
            val is24HourFormat: Boolean,
            val modalState: ModalState? = null
    ) : TimesheetDetailViewState()

    object NoDataState : TimesheetDetailViewState()

    sealed class ErrorState : TimesheetDetailViewState() {
        data class ApiError(val error: Throwable) : ErrorState()
        object Timeout : ErrorState()
    }

    /**
     * ModalState is a view state in its own right and can also be carried inside
     * DataState.modalState.
     */
    sealed class ModalState : TimesheetDetailViewState() {
        object ConfirmDeleteDialog : ModalState()
    }
}
