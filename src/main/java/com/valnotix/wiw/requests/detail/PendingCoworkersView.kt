/*
 * Callback through which the presenter hands each new view state to the screen.
 */
package com.valnotix.wiw.requests.detail

interface PendingCoworkersView {
    fun render(state: PendingCoworkersViewState)
}
