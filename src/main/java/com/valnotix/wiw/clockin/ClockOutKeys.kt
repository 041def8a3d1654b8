/*
 * Collects the bundle keys and the location-permission request code that the clock-out fragment
 * and its flow share.
 */
package com.valnotix.wiw.clockin

object ClockOutKeys {
    const val PREFIX = "com.valnotix.wiw.clockin.clockout"

    const val SAVED_PRESENTER = "$PREFIX.presenter"

    const val CLOCK_OUT_USER_ID = "$PREFIX.extra.clockOutUserId"
    const val SHIFT_ID = "$PREFIX.extra.shiftId"

    const val REQUEST_CODE_LOCATION_PERMISSION = 100
}
