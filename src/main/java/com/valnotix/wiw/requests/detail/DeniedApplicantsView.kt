/*
 * Receives each state the presenter produces so the screen can draw it.
 */
package com.valnotix.wiw.requests.detail

interface DeniedApplicantsView {
    fun render(state: DeniedApplicantsViewState)
}
