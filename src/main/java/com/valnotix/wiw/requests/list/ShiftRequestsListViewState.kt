/*
 * Models each screen state of the shift requests list as a sealed hierarchy, so a when over it can
 * be exhaustive. The states are loading, error, empty, empty after filtering, and data with an
 * optional modal.
 */
package com.valnotix.wiw.requests.list

sealed class ShiftRequestsListViewState {
    sealed class LoadingState : ShiftRequestsListViewState() {
        object InitialLoadingState: LoadingState()
        data class SwipeLoadingState(val loading: Boolean): LoadingState()
    }

    data class ErrorState(val error: Throwable) : ShiftRequestsListViewState()
    object NoDataState : ShiftRequestsListViewState()
    object NoDataStateFiltered : ShiftRequestsListViewState()
    data class DataState(val vm: ShiftRequestsListVM, val modalState: ModalState? = null) : ShiftRequestsListViewState()

    sealed class ModalState : ShiftRequestsListViewState() {
        object RequestDeletedModal : ModalState()
    }
}
