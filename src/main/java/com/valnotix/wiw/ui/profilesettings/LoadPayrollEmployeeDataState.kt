/*
 * Carries a loaded payroll employee view model as a data-bearing view state.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM
import com.cynovio.core.util.ui.ViewState

/**
 * As a data class, two states compare equal when their view models do.
 */
data class LoadPayrollEmployeeDataState(val payrollEmployeeVM: PayrollEmployeeVM) : ViewState.DataState()
