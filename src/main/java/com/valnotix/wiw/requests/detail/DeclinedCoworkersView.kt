/*
 * Receives each presenter state to draw.
 */
package com.valnotix.wiw.requests.detail

interface DeclinedCoworkersView {
    fun render(state: DeclinedCoworkersViewState)
}
