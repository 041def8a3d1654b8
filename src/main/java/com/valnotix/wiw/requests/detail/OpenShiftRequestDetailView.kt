/*
 * The screen's single entry point for rendering open-shift request states.
 */
package com.valnotix.wiw.requests.detail

interface OpenShiftRequestDetailView {
    fun render(state: OpenShiftRequestDetailViewState)
}
