/*
 * Shared constants for the clock-in button: target names passed to the activities, the result
 * request code, and the retained-presenter key.
 */
package com.valnotix.wiw.clockin.button

object ClockinButtonKeys {
    private const val PREFIX = "com.valnotix.wiw.clockin.button"

    const val TARGET_CLOCK_IN = "clockInButton"
    const val TARGET_CLOCK_OUT = "clockOutButton"
    const val TARGET_TAKE_LUNCH = "takeLunchButton"
    const val TARGET_END_LUNCH = "endLunchButton"
    const val REQUEST_CODE_TRIGGER_PARENT_REFRESH = 17892

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

}
