/*
 * Contract for a screen that draws each list state it is given.
 */
package com.valnotix.wiw.requests.list

interface TimeOffRequestsListView {
    fun render(state: TimeOffRequestsListViewState)
}
