/*
 * Orders shifts by ascending start time through compareValues, which ranks a null value before any
 * other.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.data.shifts.ShiftViewModel

import kotlin.comparisons.compareValues

internal class ShiftStartTimeComparator<T> : Comparator<ShiftViewModel> {
    override fun compare(a: ShiftViewModel, b: ShiftViewModel): Int =
        compareValues(a.startTime, b.startTime)
}
