/*
 * Screen contract: the view draws each state handed to render.
 */
package com.valnotix.wiw.requests.create

interface ShiftSwapCreateView {

    fun render(state: ShiftSwapCreateViewState)
}
