/*
 * Closed set of screen states; the presenter treats InitialState as never loaded and fetches on
 * attach, and stores DataState or ErrorState from a fetch.
 */
package com.valnotix.wiw.schedules.list

import com.valnotix.wiw.schedules.LocationViewModel

sealed class LocationListViewState {
    object InitialState : LocationListViewState()
    object LoadingState : LocationListViewState()
    data class DataState(val locations: List<LocationViewModel>) : LocationListViewState()
    data class ErrorState(val throwable: Throwable) : LocationListViewState()
    object NoDataState : LocationListViewState()
}
