/*
 * String constants for this screen: prefixed keys for the screen, the targets and the retained
 * presenter, plus plain argument keys.
 */
package com.valnotix.wiw.clockin.fragment

object ShiftListSelectionKeys {
    private const val PREFIX = "com.valnotix.wiw.clockin.clockinout.fragment.shiftlistselection"
    const val KEY_SCREEN = "$PREFIX.screen.shiftListSelection"
    const val KEY_TARGET_SHIFT = "$PREFIX.target.shift"
    const val KEY_TARGET_UNSCHEDULED_SHIFT = "$PREFIX.target.unscheduledShift"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    /**
     * Same names as the argument keys used in ShiftListSelectionFragmentArgs.
     */
    const val SHIFT_IDS = "shiftIds"
    const val CLOCK_IN_USER_ID = "clockInUserId"

}
