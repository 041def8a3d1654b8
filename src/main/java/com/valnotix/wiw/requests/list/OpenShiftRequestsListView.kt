/*
 * Contract for a screen that draws one open-shift list state per render call.
 */
package com.valnotix.wiw.requests.list

interface OpenShiftRequestsListView {
    fun render(state: OpenShiftRequestsListViewState)
}
