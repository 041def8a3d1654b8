/*
 * Forwards a clock-in/out success event's message to the activity's success dialog, and ignores
 * any other event or null.
 */
package com.valnotix.wiw.shift.read

import com.valnotix.wiw.clockin.ClockInOutSuccessEvent

internal class ShiftDetailActivityClockInHandler(private val activity: ShiftDetailActivity) {
    suspend fun handle(event: Any?) {
        if (event is ClockInOutSuccessEvent) {
            activity.showSuccessDialog(event.message)
        }
    }
}
