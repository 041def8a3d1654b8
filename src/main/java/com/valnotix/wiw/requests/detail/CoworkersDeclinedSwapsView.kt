/*
 * Receives every state the presenter produces, including replays after reattaching.
 */
package com.valnotix.wiw.requests.detail

interface CoworkersDeclinedSwapsView {

    fun render(state: CoworkersDeclinedSwapsViewState)
}
