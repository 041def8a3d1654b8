/*
 * Bundles one shift's details into an immutable value; every field has a default, so any subset
 * can be passed.
 */
package com.valnotix.wiw.shift.openshift

import org.joda.time.DateTime

data class EligibleEmployeesDataModel(
    val shiftId: String? = null,
    val startTime: DateTime? = null,
    val endTime: DateTime? = null,
    val positionId: String? = null,
    val locationId: String? = null,
    val isSharedShift: Boolean = false,
    val tags: List<String>? = null
)
