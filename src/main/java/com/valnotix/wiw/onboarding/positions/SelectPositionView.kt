/*
 * Single callback through which the presenter pushes each state to the screen.
 */
package com.valnotix.wiw.onboarding.positions

interface SelectPositionView {
    fun render(state: SelectPositionViewState)
}
