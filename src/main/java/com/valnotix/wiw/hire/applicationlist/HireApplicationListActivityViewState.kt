/*
 * Models the list screen's states: an initial load, a failure carrying its Throwable, and empty or
 * populated results that both carry the screen's view model.
 */
package com.valnotix.wiw.hire.applicationlist

sealed class HireApplicationListActivityViewState {
    object InitialLoadingState : HireApplicationListActivityViewState()

    data class ErrorState(
        var throwable: Throwable
    ) : HireApplicationListActivityViewState()

    data class NoDataState(
        var viewModel: HireApplicationListActivityViewModel
    ) : HireApplicationListActivityViewState()

    data class DataState(
        var viewModel: HireApplicationListActivityViewModel
    ) : HireApplicationListActivityViewState()
}
