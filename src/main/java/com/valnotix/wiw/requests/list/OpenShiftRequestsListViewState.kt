/*
 * Screen states for the open-shift requests list: data wrapping the list model, a blocking loading
 * bar, a swipe-refresh flag, and separate empty states for filtered and unfiltered results.
 */
package com.valnotix.wiw.requests.list

import com.cynovio.core.util.ui.ViewState

sealed class OpenShiftRequestsListViewState {

    data class DataState(val vm: OpenShiftRequestsListVM): ViewState.DataState()
    object LoadingBarState : ViewState.LoadingState()
    data class SwipeLoadingState(val loading: Boolean): ViewState.LoadingState()
    object NoDataStateFiltered : ViewState()
    object NoDataState : ViewState()
}
