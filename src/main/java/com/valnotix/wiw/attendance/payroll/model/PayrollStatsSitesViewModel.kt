/*
 * Maps site keys to their hours and wages stats.
 */
package com.valnotix.wiw.attendance.payroll.model

data class PayrollStatsSitesViewModel(
    val sites: Map<String, EmployeePayrollStatsViewModel>
)
