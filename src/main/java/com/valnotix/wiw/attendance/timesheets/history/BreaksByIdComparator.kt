/*
 * Orders shift breaks by ascending id; compareValues ranks a null before any value.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.shiftbreaks.ShiftBreakVM

class BreaksByIdComparator : Comparator<ShiftBreakVM> {
    override fun compare(
        a: ShiftBreakVM,
        b: ShiftBreakVM,
    ): Int = compareValues(a.id, b.id)
}
