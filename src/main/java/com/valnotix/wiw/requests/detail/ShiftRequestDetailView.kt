/*
 * The screen's single entry point for rendering shift request states.
 */
package com.valnotix.wiw.requests.detail

interface ShiftRequestDetailView {
    fun render(state: ShiftRequestDetailViewState)
}
