package com.cynovio.core.model.payroll

/**
 * A location's payroll stats, per site id.
 */
data class PayrollStatsSitesDataModel(
    val sites: Map<String, EmployeePayrollStatsDataModel>
)
