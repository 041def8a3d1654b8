/*
 * Orders open shift candidates by request time, oldest first; a missing time counts as the current
 * time, read once per comparison.
 */
package com.valnotix.wiw.requests

import kotlin.comparisons.compareValues
import org.joda.time.DateTime

class OpenShiftApplicantRequestMadeComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val now = DateTime.now()
        return compareValues(
            (lhs as OpenShiftCandidatePOJO).requestMade ?: now,
            (rhs as OpenShiftCandidatePOJO).requestMade ?: now
        )
    }
}
