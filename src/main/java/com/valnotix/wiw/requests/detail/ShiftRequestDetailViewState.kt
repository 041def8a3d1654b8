/*
 * Models every state the shift request detail screen can be in as one sealed hierarchy, so a
 * `when` over it can be checked for exhaustiveness. Cases without data are singleton objects.
 * Cases with data are data classes that compare by value, so the same content gives equal states.
 * DataState holds the full screen content and can also carry a banner, loading, modal and action
 * bar state at once, each null when absent.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.ApiError
import com.cynovio.core.model.User

/**
 * Every case below extends this class, including the nested groups, so any of them can be emitted
 * on its own as well as held inside DataState.
 */
sealed class ShiftRequestDetailViewState {
    object NoDataState : ShiftRequestDetailViewState()

    sealed class BannerState : ShiftRequestDetailViewState() {
        object AlreadyDeclined : BannerState()
        object InvalidRequest : BannerState()
        object ShiftResponsibility : BannerState()
    }

    object RequestCreatedState : ShiftRequestDetailViewState()

    /**
     * Matching on ModalState covers all of its variants at once, including both overtime
     * confirmation variants.
     */
    sealed class ModalState : ShiftRequestDetailViewState() {
        object CancelConfirmModalState : ModalState()

        // Deny confirmation
        object DenyConfirmModalState : ModalState()

        // Projected shift impact modal
        data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel) : ModalState()

        // Swap success modal
        data class SwapSuccessModalState(val newShift: ShiftViewModel) : ModalState()

        // Swap projected shift impact modal
        data class SwapProjetedImpactModalState(
            val originalUserConflict: ConflictViewModel,
            val potentialUserConflict: ConflictViewModel
        ) : ModalState()

        // Drop success modal
        data class DropSuccessModalState(val newShift: ShiftViewModel) : ModalState()

        // Overtime approval confirmation, one variant per request type
        sealed class OvertimeApproveConfirmModalState : ModalState() {
            object Drop : OvertimeApproveConfirmModalState()
            object Swap : OvertimeApproveConfirmModalState()
        }
    }

    sealed class LoadingState : ShiftRequestDetailViewState() {
        object InitialLoadingState : LoadingState()
        object SwipeLoadingState : LoadingState()
        object ActionLoadingState : LoadingState()
    }

    sealed class ErrorState : ShiftRequestDetailViewState() {
        /**
         * `showErrorView` defaults to true, so `ApiErrorState(error)` asks for the error view.
         * Passing false keeps the ApiError in the state with that flag cleared.
         */
        data class ApiErrorState(val apiError: ApiError, val showErrorView: Boolean = true) : ErrorState()
        object ShiftAlreadyStartedState : ErrorState()
        object RequestDeletedState : ErrorState()
        object GenericErrorState : ErrorState()
    }

    /**
     * Every flag defaults to false except `shouldShowNameAndAvatar`, which defaults to true.
     * `overtimeViewModel` and the four nested states default to null. So a DataState built from
     * `viewModel`, `currentUser` and `account` alone turns on only the name and avatar flag.
     */
    data class DataState(
        val viewModel: RequestVM.ShiftRequestVM,
        val currentUser: User,
        val account: Account,
        val shouldShowPotentialSwaps: Boolean = false,
        val shouldShowYourPotentialSwaps: Boolean = false,
        val shouldShowCoworkersPotentialSwaps: Boolean = false,
        val shouldShowUpdatedShifts: Boolean = false,
        val shouldShowUpdatedShift: Boolean = false,
        val shouldCheckAllCandidates: Boolean = false,
        val shouldShowPotentialTakers: Boolean = false,
        val shouldShowPotentialTakersRollup: Boolean = false,
        val shouldShowPrivacyPotentialTakers: Boolean = false,
        val shouldShowSuccessDialog: Boolean = false,
        val shouldShowNameAndAvatar: Boolean = true,
        val shouldShowStatusDivider: Boolean = false,
        val overtimeViewModel: OvertimeViewModel? = null,
        val isUsersShift: Boolean = false,
        val otIsVisible: Boolean = false,
        val useSowForOt: Boolean = false,
        val bannerState: BannerState? = null,
        val loadingState: LoadingState? = null,
        val modalState: ModalState? = null,
        val actionBarState: ActionBarState? = null
    ) : ShiftRequestDetailViewState()

    /**
     * All ten flags default to false, so `ActionBarState()` describes a bar with nothing visible
     * or enabled. Because it extends ShiftRequestDetailViewState, it can be emitted by itself as
     * well as set on `DataState.actionBarState`.
     */
    data class ActionBarState(
        val actionRowVisible: Boolean = false,
        val acceptButtonVisible: Boolean = false,
        val declineButtonVisible: Boolean = false,
        val denyButtonVisible: Boolean = false,
        val approveVisible: Boolean = false,
        val denyVisible: Boolean = false,
        val acceptVisible: Boolean = false,
        val declineVisible: Boolean = false,
        val cancelVisible: Boolean = false,
        val acceptButtonEnabled: Boolean = false
    ) : ShiftRequestDetailViewState()
}
