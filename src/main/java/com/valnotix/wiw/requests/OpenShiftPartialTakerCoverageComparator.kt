/*
 * Orders open shift candidates by coverage percent, highest first, because the right side is
 * compared against the left.
 */
package com.valnotix.wiw.requests

import kotlin.comparisons.compareValues

class OpenShiftPartialTakerCoverageComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
            (rhs as OpenShiftCandidatePOJO).coveragePercent,
            (lhs as OpenShiftCandidatePOJO).coveragePercent
        )
    }
}
