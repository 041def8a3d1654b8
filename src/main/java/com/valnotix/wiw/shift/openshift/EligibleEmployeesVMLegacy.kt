/*
 * Immutable state for the eligible-employees screen, covering the candidates, the current
 * selection and the shift's context.
 */
package com.valnotix.wiw.shift.openshift

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.util.OpenForTesting

/**
 * A null selectedEmployees is distinct from an empty list, and eligibleEmployees defaults to
 * empty.
 */
@OpenForTesting data class EligibleEmployeesVMLegacy(
    val eligibleEmployees: List<EmployeeVM> = listOf(),
    val selectedEmployees: List<EmployeeVM>? = null,
    val shift: ShiftViewModel,
    val position: PositionVM?,
    val tags: List<String>,
    val isSharedShift: Boolean,
    val location: LocationLiteViewModel?
)
