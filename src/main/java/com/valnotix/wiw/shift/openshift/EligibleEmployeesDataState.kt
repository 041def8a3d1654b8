/*
 * Immutable screen state that pairs the eligible-employees model with the current user, account,
 * display flags, selected employees and an optional modal.
 */
package com.valnotix.wiw.shift.openshift

import com.valnotix.wiw.employee.EmployeeVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

/**
 * Both selection lists default to empty but are nullable, so readers must treat null as well as
 * empty.
 */
data class EligibleEmployeesDataState(
    val viewModel: EligibleEmployeesVM,
    val is24HourFormat: Boolean = false,
    val hasTags: Boolean = false,
    val currentUser: User,
    val account: Account,
    val selectedEmployees: List<EmployeeVM>? = emptyList(),
    val selectedEmployeesShared: List<EmployeeVM>? = emptyList(),
    val isSharedListVisible: Boolean = false,
    val modalState: ModalState? = null
) : ViewState()
