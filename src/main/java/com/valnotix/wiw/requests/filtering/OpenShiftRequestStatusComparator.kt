/*
 * Orders open shift request status view models by the name of their status, with a null name
 * sorting first.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.requests.OpenShiftRequestStatusVM

class OpenShiftRequestStatusComparator<T> : Comparator<OpenShiftRequestStatusVM> {
    override fun compare(o: OpenShiftRequestStatusVM, o1: OpenShiftRequestStatusVM): Int {
        return compareValues(o.status.name, o1.status.name)
    }
}
