/*
 * Sealed set of states that a list screen renders: an initial load with a title resource, no data,
 * loaded data with a stage title string resource, a failure carrying its Throwable, or a request
 * to open the hire form for a dropped application.
 */
package com.valnotix.wiw.hire.applicationlist

import androidx.annotation.StringRes

sealed class HireApplicationListFragmentViewState {
    sealed class LoadingState: HireApplicationListFragmentViewState() {
        data class InitialLoadingState(val titleRes : Int) : LoadingState()
    }
    object NoDataState : HireApplicationListFragmentViewState()
    data class DataState(val viewModel: HireApplicationListFragmentViewModel, @StringRes val stageTitle: Int) : HireApplicationListFragmentViewState()

    data class ErrorState(val error: Throwable) : HireApplicationListFragmentViewState()

    data class ShowHireForm(val state: DroppedApplicationViewState) : HireApplicationListFragmentViewState()
}
