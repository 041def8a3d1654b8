/*
 * Holds string keys and request codes for the unscheduled-shift clock-in screen. Most keys share
 * one prefix. CLOCK_IN_USER_ID and CLOCK_IN_OTHERS_SOURCE are the bare argument names that
 * UnscheduledShiftClockInFragmentArgs reads and writes.
 */
package com.valnotix.wiw.clockin.fragment

object UnscheduledShiftClockInKeys {
    private const val PREFIX = "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin"
    const val KEY_SCREEN = "$PREFIX.screen.unscheduledShiftClockIn"
    const val KEY_TARGET_SCHEDULE = "$PREFIX.target.schedule"
    const val KEY_TARGET_SITE = "$PREFIX.target.site"
    const val KEY_TARGET_POSITION = "$PREFIX.target.position"
    /**
     * Request codes 10 to 13 are all distinct, so each request can be told apart by its code.
     */
    const val REQUEST_CODE_SCHEDULE = 10
    const val REQUEST_CODE_SITE = 11
    const val REQUEST_CODE_POSITION = 12
    const val REQUEST_CODE_COMBINED_SCHEDULE_SITE = 13
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val LOADING_DIALOG_FRAGMENT = "$PREFIX.loadingDialogFragment"
    const val KEY_TARGET_COMBINED_SCHEDULE_SITE = "$PREFIX.target.combinedScheduleSite"
    const val CLOCK_IN_USER_ID = "clockInUserId"
    const val CLOCK_IN_OTHERS_SOURCE = "clockInOthersSource"
}
