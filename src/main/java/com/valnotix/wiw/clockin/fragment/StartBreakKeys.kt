/*
 * Bundle and retainer keys for the start-break flow, namespaced under PREFIX.
 */
package com.valnotix.wiw.clockin.fragment

object StartBreakKeys {
    const val PREFIX = "com.valnotix.wiw.clockin.startBreak"

    const val SHIFT_ID = "$PREFIX.extra.shiftId"

    const val SAVED_PRESENTER = "$PREFIX.presenter"
}
