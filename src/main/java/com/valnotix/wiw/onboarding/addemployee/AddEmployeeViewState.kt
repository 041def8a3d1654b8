/*
 * Immutable state pushed to the view; the presenter builds a fresh one per change, usually setting
 * a single field.
 */
package com.valnotix.wiw.onboarding.addemployee

import com.valnotix.wiw.onboarding.positions.PositionVM

data class AddEmployeeViewState(
        val isAddingEmployee: Boolean = false,
        val showError: String? = null,
        val showEmployees: List<Employee>? = null,
        val showPositions: List<PositionVM>? = null,
        val isLoadingEmployees: Boolean = false
)
