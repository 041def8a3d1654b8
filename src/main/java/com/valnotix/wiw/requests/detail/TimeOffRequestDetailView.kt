/*
 * The single callback through which the presenter pushes each TimeOffRequestDetailViewState to the
 * screen.
 */
package com.valnotix.wiw.requests.detail

interface TimeOffRequestDetailView {
    fun render(state: TimeOffRequestDetailViewState)
}
