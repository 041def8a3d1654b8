package com.valnotix.wiw.data.shifts

import com.cynovio.core.model.shiftbreaks.ScheduledBreakDM

private const val BREAK_TIME_STRING_PATTERN = "HH:mm:ss"

fun ScheduledBreakDM?.toScheduledBreaksVM(): ScheduledBreakVM? {
    if (this == null) {
        return null
    }
    return ScheduledBreakVM(this)
}

/**
 * Returns false when the shift or the break has no start time, or the shift has no end time. Both
 * ends of the range are inclusive.
 */
fun ScheduledBreakVM?.isOutsideShiftDuration(shift: ShiftViewModel?): Boolean {
    val shiftStart = shift?.startTime ?: return false
    val shiftEnd = shift.endTime ?: return false
    val breakStart = this?.startTime ?: return false

    val shiftRange = shiftStart..shiftEnd
    // A length of 900 moves the end 15 minutes past the start.
    val breakEnd = breakStart.plusSeconds(this?.length ?: 0)

    // The whole break should lie inside the shift duration
    return if (shiftStart <= shiftEnd) {
        breakStart !in shiftRange || breakEnd !in shiftRange
    } else {
        // The shift runs past midnight, so it covers times from its start or up to its end
        (breakStart < shiftStart && breakStart > shiftEnd) || (breakEnd < shiftStart && breakEnd > shiftEnd)
    }
}
