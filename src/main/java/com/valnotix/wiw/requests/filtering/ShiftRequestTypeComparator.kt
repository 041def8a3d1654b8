/*
 * Orders shift request type view models by the name of their type.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.requests.ShiftRequestTypeVM

class ShiftRequestTypeComparator<T> : Comparator<ShiftRequestTypeVM> {
    override fun compare(o: ShiftRequestTypeVM, o1: ShiftRequestTypeVM): Int {
        return compareValues(o.type.name, o1.type.name)
    }
}
