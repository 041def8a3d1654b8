/*
 * Defines a sealed hierarchy of screen states, so a `when` over ShiftDropCreateViewState can cover
 * every case without an else branch. Singleton objects mark states that carry no data, and data
 * classes carry values. DataState bundles the request view model, the user and the account with
 * optional modal, conflict, overtime and action-bar parts.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class ShiftDropCreateViewState {

    object NoDataState: ShiftDropCreateViewState()

    /**
     * The two loading variants tell a first load apart from a load started by an action, and a
     * single LoadingState branch can match both.
     */
    sealed class LoadingState: ShiftDropCreateViewState() {
        object InitialLoadingState: LoadingState()
        object ActionLoadingState: LoadingState()
    }

    sealed class ModalState: ShiftDropCreateViewState() {
        object ShiftResponsibilitySMAH: ModalState()
        object OvertimeConfirmation: ModalState()
        object ShiftResponsibility : ModalState()
        data class SchedulingConcernsModalState(val concerns: ConflictViewModel) : ModalState()
        data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel) : ModalState()
    }

    /**
     * Only the first four fields are required and every other field has a default, so copy() can
     * change one part of the state while keeping the rest.
     */
    data class DataState(
            val viewModel: RequestVM.ShiftRequestVM,
            val title: Int,
            val currentUser: User,
            val account:Account,
            val actionBarState: ActionBarState? = null,
            val modalState: ModalState? = null,
            val conflictViewModels: List<ConflictViewModel>? = null,
            val overtimeViewModel: OvertimeViewModel? = null,
            val privacyEnabled: Boolean = false,
            val isUsersShift: Boolean = true,
            val otIsVisible: Boolean = false,
            val schedulingConcernsVisible:Boolean = false
    ): ShiftDropCreateViewState()

    /**
     * This type extends the sealed root and is also a field type of DataState; every flag defaults
     * to true.
     */
    data class ActionBarState(
            val actionRowVisible: Boolean = true,
            val offerShiftVisible: Boolean = true,
            val offerShiftEnabled: Boolean = true,
            val cancelVisible: Boolean = true,
            val cancelEnabled: Boolean = true
    ) : ShiftDropCreateViewState()

    sealed class ErrorState: ShiftDropCreateViewState() {
        data class ApiErrorState(val error: Throwable): ErrorState()
    }
}
