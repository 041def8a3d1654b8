/*
 * String keys for the break selection screen. ARG_HAS_SCHEDULED_BREAKS equals the key that
 * UnscheduledBreaksSelectionFragmentArgs reads and writes.
 */
package com.valnotix.wiw.clockin.fragment

object UnscheduledBreaksSelectionKeys {
    const val PREFIX = "com.valnotix.wiw.clockin.clockinout.fragment.UnscheduledBreakSelection"

    const val SAVED_PRESENTER: String = "$PREFIX.savedPresenter"
    const val KEY_SCREEN = "$PREFIX.screen.unscheduledBreakSelection"
    const val ARG_HAS_SCHEDULED_BREAKS = "hasScheduledBreaks"
}
