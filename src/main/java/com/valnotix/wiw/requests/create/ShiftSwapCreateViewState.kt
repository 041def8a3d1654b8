/*
 * Closed set of states the shift-swap create screen can render, so a when over them can be
 * exhaustive. DataState carries the loaded request with the user and account, and can also hold an
 * action bar, a modal, overtime data and conflicts.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.schedulingrules.model.SwapShiftConflictViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

sealed class ShiftSwapCreateViewState {

    /**
     * Initial loading and loading after an action are separate objects, so the view can show each
     * one differently.
     */
    sealed class LoadingState : ShiftSwapCreateViewState() {
        object InitialLoadingState : LoadingState()
        object ActionLoadingState : LoadingState()
    }

    sealed class ErrorState : ShiftSwapCreateViewState() {
        data class ApiErrorState(val error: Throwable) : ErrorState()
    }

    object NoDataState : ShiftSwapCreateViewState()

    /**
     * All flags default to true, so ActionBarState() shows every control and enables both actions.
     */
    data class ActionBarState(
            val actionRowVisible: Boolean = true,

            val offerShiftVisible: Boolean = true,
            val offerShiftEnabled: Boolean = true,

            val cancelVisible: Boolean = true,
            val cancelEnabled: Boolean = true
    ) : ShiftSwapCreateViewState()

    sealed class ModalState : ShiftSwapCreateViewState() {
        object ShiftResponsibility : ModalState()
        /**
         * The secondary concerns are optional and may be null while the primary concerns are still
         * present.
         */
        data class ShiftConcernModalState(val concerns: ConflictViewModel, val secondaryConcerns: ConflictViewModel?) : ModalState()
    }

    /**
     * Only the request view model, user and account are required; all other fields default to
     * null, or false for otIsVisible.
     */
    data class DataState(
            val viewModel: RequestVM.ShiftRequestVM,
            val currentUser: User,
            val account: Account,
            val actionBarState: ActionBarState? = null,
            val modalState: ModalState? = null,
            val overtimeViewModel: OvertimeViewModel? = null,
            val conflicts: List<SwapShiftConflictViewModel>? = null,
            val otIsVisible: Boolean = false
    ) : ShiftSwapCreateViewState()
}
