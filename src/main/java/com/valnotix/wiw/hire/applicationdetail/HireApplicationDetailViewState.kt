/*
 * Models each state of the hire application detail screen as a sealed hierarchy, so a `when` over
 * it can be exhaustive. The states are two loading objects, four modal prompts, loaded data, an
 * error, and an archived-but-not-notified application. ModalState is a state of its own and is
 * also the optional modalState field of DataState.
 */
package com.valnotix.wiw.hire.applicationdetail

sealed class HireApplicationDetailViewState {
    sealed class LoadingState : HireApplicationDetailViewState() {
        object SwipeLoadingState : LoadingState()
        object InitialLoadingState : LoadingState()
    }
    sealed class ModalState : HireApplicationDetailViewState() {
        data class ModalNotifyApplicantState(val firstName: String) : ModalState()
        data class ModalConfirmArchiveState(val firstName: String) : ModalState()
        data class ModalArchivedEmailState(val viewModel: HireApplicationViewModel) : ModalState()
        data class ModalHireFormState(val viewModel: HireApplicationViewModel) : ModalState()
    }
    /**
     * All four Boolean flags default to false. isMenuOpenedLogged alone is a var, so it can change
     * on an existing instance. As a constructor property it still takes part in equals, hashCode
     * and copy.
     */
    data class DataState(val viewModel: HireApplicationViewModel,
                         val modalState: ModalState? = null,
                         val shouldHideKeyboard: Boolean = false,
                         val shouldClearMessageText: Boolean = false,
                         val shouldScrollToBottom: Boolean = false,
                         var isMenuOpenedLogged: Boolean = false): HireApplicationDetailViewState()
    data class ErrorState(val error: Throwable): HireApplicationDetailViewState()
    data class ArchivedNotNotified(val viewModel: HireApplicationViewModel) : HireApplicationDetailViewState()
}
