/*
 * Orders shift request status view models by their status name, with a null name sorting first.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.requests.ShiftRequestStatusVM

class ShiftRequestStatusComparator<T> : Comparator<ShiftRequestStatusVM> {
    override fun compare(o: ShiftRequestStatusVM, o1: ShiftRequestStatusVM): Int {
        return compareValues(o.status.name, o1.status.name)
    }
}
