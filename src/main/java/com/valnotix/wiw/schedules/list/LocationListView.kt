/*
 * Receiver the presenter calls with each state to display.
 */
package com.valnotix.wiw.schedules.list

interface LocationListView {
    fun render(state: LocationListViewState)
}
