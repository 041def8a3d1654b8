/*
 * Returns getPayrollEmployeeData's result directly, so callers must handle a null employee.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.attendance.paystubs.models.PayrollEmployeeVM

internal suspend fun DashboardPresenter.loadPayrollEmployee(): PayrollEmployeeVM? {
    return getPayrollEmployeeData()
}
