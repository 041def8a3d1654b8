/*
 * Holds extra and presenter keys, all namespaced under PREFIX, plus a permission request code.
 */
package com.valnotix.wiw.clockin

object ClockInKeys {
    const val PREFIX = "com.valnotix.wiw.clockin.clockin"
    const val SHIFT_ID = "$PREFIX.extra.shiftId"
    const val CLOCK_IN_USER_ID = "$PREFIX.extra.clockInUserId"
    const val CLOCK_IN_OTHERS_SOURCE = "$PREFIX.extra.clockInOthersSource"
    const val SAVED_PRESENTER = "$PREFIX.presenter"
    const val REQUEST_CODE_LOCATION_PERMISSION = 100
}
