/*
 * Orders swap candidates by their shift's date, earliest first; other element types make the cast
 * fail.
 */
package com.valnotix.wiw.requests

import kotlin.comparisons.compareValues

class ShiftUpdatedShiftDateComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
            (lhs as SwapCandidatePOJO).shift.date,
            (rhs as SwapCandidatePOJO).shift.date
        )
    }
}
