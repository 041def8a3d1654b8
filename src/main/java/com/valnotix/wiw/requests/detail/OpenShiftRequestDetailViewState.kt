/*
 * Models each state an open shift request detail screen can be in as one sealed hierarchy, so a
 * `when` over OpenShiftRequestDetailViewState must handle every case. DataState carries the loaded
 * request with its user, account and display flags, and embeds optional loading and modal states
 * plus a required action bar state. Those nested kinds also extend the root class, so each can
 * stand alone as a state or be carried inside DataState.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.ApiError
import com.cynovio.core.model.User

sealed class OpenShiftRequestDetailViewState {

    /**
     * Only viewModel, currentUser, account and actionBarState must be given; every flag defaults
     * to false and the overtime model, loading state and modal state default to null.
     */
    data class DataState(
        val viewModel: RequestVM.OpenShiftRequestVM,
        val currentUser: User,
        val account: Account,

        val shouldShowSuccessDialog: Boolean = false,
        val shouldShowApplicants: Boolean = false,
        val noCurrentApplicants: Boolean = false,
        val shouldShowPotentialTakersRollup: Boolean = false,
        val shouldShowAssignedEmployee: Boolean = false,
        val shouldShowBanner: Boolean = false,
        val isMultiInstance: Boolean = false,

        val overtimeViewModel: OvertimeViewModel? = null,
        val otIsVisible: Boolean = false,
        val useSowForOt: Boolean = false,

        val loadingState: LoadingState? = null,
        val modalState: ModalState? = null,
        val actionBarState: ActionBarState
    ) : OpenShiftRequestDetailViewState()

    /**
     * The three loading kinds are data-free singletons; a null loadingState in DataState leaves
     * none of them set.
     */
    sealed class LoadingState: OpenShiftRequestDetailViewState() {
        object InitialLoadingState : LoadingState()
        object SwipeLoadingState : LoadingState()
        object ActionLoadingState : LoadingState()
    }

    /**
     * Because all six flags default to false, ActionBarState() hides the action row and every
     * button.
     */
    data class ActionBarState(
        val actionRowVisible: Boolean = false,
        val acceptButtonVisible: Boolean = false,
        val declineButtonVisible: Boolean = false,
        val approveVisible: Boolean = false,
        val cancelVisible: Boolean = false,
        val acceptButtonEnabled: Boolean = false
    ) : OpenShiftRequestDetailViewState()

    /**
     * ApiErrorState is the only error case that carries data, and its showErrorView defaults to
     * true.
     */
    sealed class ErrorState: OpenShiftRequestDetailViewState() {
        data class ApiErrorState(val apiError: ApiError, val showErrorView: Boolean = true) : ErrorState()
        object ShiftAlreadyStartedState : ErrorState()
        object RequestDeletedState : ErrorState()
        object GenericErrorState : ErrorState()
    }

    /**
     * Two of the three modal kinds carry the model they display.
     */
    sealed class ModalState: OpenShiftRequestDetailViewState() {
        data class SuccessModalState(val newShift: ShiftViewModel) : ModalState()
        data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel) : ModalState()
        object OvertimeApproveConfirmModalState : ModalState()
    }

    /**
     * These three end states are singletons with no data, unlike DataState.
     */
    object NoDataState : OpenShiftRequestDetailViewState()
    object RequestApprovedState : OpenShiftRequestDetailViewState()
    object RequestCancelledState : OpenShiftRequestDetailViewState()

}
