/*
 * Receives each full state the presenter pushes for the start-day screen.
 */
package com.valnotix.wiw.onboarding.startday

interface StartDayView {
    fun render(state: StartDayViewState)
}
