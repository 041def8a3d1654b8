/*
 * Orders time-off request status view models by their status name, with a null name sorting first.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.requests.TimeOffRequestStatusVM

class TimeOffRequestStatusComparator<T> : Comparator<TimeOffRequestStatusVM> {
    override fun compare(o: TimeOffRequestStatusVM, o1: TimeOffRequestStatusVM): Int {
        return compareValues(o.status.name, o1.status.name)
    }
}
