/*
 * Orders time-off request view models by ascending start date when sorting combined responses.
 */
package com.valnotix.wiw.requests

class CombineTimeOffStartDateComparator<T>() : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val t1 = o1 as RequestVM.TimeOffRequestVM
        val t2 = o2 as RequestVM.TimeOffRequestVM
        return compareValues(t1.startDate, t2.startDate)
    }
}
