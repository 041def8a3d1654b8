/*
 * Closed set of states the time-off request list can render, so a `when` over them must handle
 * every case.
 */
package com.valnotix.wiw.requests.list

sealed class TimeOffRequestsListViewState {
    object InitialLoadingState : TimeOffRequestsListViewState()

    data class DataState(val vm: TimeOffRequestsListVM) : TimeOffRequestsListViewState()
    data class LoadingState(val loading: Boolean) : TimeOffRequestsListViewState()
    data class ErrorState(val error: Throwable): TimeOffRequestsListViewState()
    object NoDataState : TimeOffRequestsListViewState()

    /**
     * An empty result under a filter, kept apart from the plain NoDataState.
     */
    object NoDataStateFiltered : TimeOffRequestsListViewState()
}
