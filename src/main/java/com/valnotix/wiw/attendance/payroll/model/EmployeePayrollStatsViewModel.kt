/*
 * Pairs hours and wages, each as the same regular, overtime and double breakdown, converted from a
 * payroll stats data model.
 */
package com.valnotix.wiw.attendance.payroll.model

import com.cynovio.core.model.payroll.EmployeePayrollStatsDataModel

data class EmployeePayrollStatsViewModel(
    val hours: EmployeePayrollHoursViewModel,
    val wages: EmployeePayrollHoursViewModel
) {
    constructor(dataModel: EmployeePayrollStatsDataModel) : this(
        hours = EmployeePayrollHoursViewModel(dataModel.hours),
        wages = EmployeePayrollHoursViewModel(dataModel.wages)
    )
}
