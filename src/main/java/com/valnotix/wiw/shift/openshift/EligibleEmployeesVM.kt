/*
 * Groups a shift with its regular and shared eligible-employee lists, tags, position and location
 * as one immutable value.
 */
package com.valnotix.wiw.shift.openshift

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.util.OpenForTesting

/**
 * Callers must pass eligibleEmployeesShared, shift, position, isSharedShift and location; position
 * and location may still be null.
 */
@OpenForTesting
data class EligibleEmployeesVM(
    val eligibleEmployees: List<EmployeeVM> = listOf(),
    val tags: List<String> = listOf(),
    val eligibleEmployeesShared: List<EmployeeVM>,
    val selectedEmployees: List<EmployeeVM>? = null,
    val shift: ShiftViewModel,
    val position: PositionVM?,
    val isSharedShift: Boolean,
    val location: LocationLiteViewModel?
)
