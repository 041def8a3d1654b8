/*
 * Pairs hours with wages, both split into regular, overtime and double amounts.
 */
package com.cynovio.core.model.payroll

data class EmployeePayrollStatsDataModel(
    val hours: EmployeePayrollHoursDataModel,
    val wages: EmployeePayrollHoursDataModel
)
