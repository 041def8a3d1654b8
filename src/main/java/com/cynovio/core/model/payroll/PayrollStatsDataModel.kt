/*
 * Groups payroll statistics into four string-keyed maps, with locations using a separate site
 * stats type.
 */
package com.cynovio.core.model.payroll

data class PayrollStatsDataModel(
    val employees: Map<String, EmployeePayrollStatsDataModel>,
    val positions: Map<String, EmployeePayrollStatsDataModel>,
    val days: Map<String, EmployeePayrollStatsDataModel>,
    val locations: Map<String, PayrollStatsSitesDataModel>
)
