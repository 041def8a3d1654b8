/*
 * Contract for a view that draws each list state it is given.
 */
package com.valnotix.wiw.requests.list

interface ShiftRequestsListView {
    fun render(state: ShiftRequestsListViewState)
}
