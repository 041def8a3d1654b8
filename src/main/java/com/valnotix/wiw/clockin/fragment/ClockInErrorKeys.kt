/*
 * Defines string keys for the clock-in error screen; only the saved-presenter key carries the
 * package prefix.
 */
package com.valnotix.wiw.clockin.fragment

object ClockInErrorKeys {
    private const val PREFIX = "com.valnotix.wiw.clockin.fragment.clockInError"

    const val SHIFT_ID = "shiftId"
    const val PUNCH_STATE_ERROR_CODE = "errorCode"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter" // Used for config change
}
