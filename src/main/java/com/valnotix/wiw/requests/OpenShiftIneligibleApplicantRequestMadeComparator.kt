/*
 * Orders ineligible open shift candidates by request time, oldest first; a missing time becomes
 * the current time, read separately for each side.
 */
package com.valnotix.wiw.requests

import kotlin.comparisons.compareValues
import org.joda.time.DateTime

class OpenShiftIneligibleApplicantRequestMadeComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
            (lhs as OpenShiftCandidatePOJO).requestMade ?: DateTime.now(),
            (rhs as OpenShiftCandidatePOJO).requestMade ?: DateTime.now()
        )
    }
}
