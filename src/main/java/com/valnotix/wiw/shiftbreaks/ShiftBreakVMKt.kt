package com.valnotix.wiw.shiftbreaks

import org.joda.time.DateTime

/**
 * Checks if this [ShiftBreakVM] starts before or ends after an optional Shift start time or end time
 */
fun ShiftBreakVM?.isOutsideTimeDuration(startTime: DateTime?, endTime: DateTime?): Boolean {
    // A null receiver gives a null isPunched, not false, so it reaches the else branch and returns
    // false there. Only breaks explicitly not punched skip the check.
    return if (this?.isPunched == false) {
        false
    } else {
        val shiftBreakStart = this?.start
        val shiftBreakEnd = this?.end

        // The start bound applies only when startTime is present. The end bound
        // applies only when endTime is also present.
        if (shiftBreakStart != null && shiftBreakEnd != null) {
            (startTime != null && shiftBreakStart.isBefore(startTime)) || (endTime != null && shiftBreakEnd.isAfter(endTime))
        } else {
            false
        }
    }
}
