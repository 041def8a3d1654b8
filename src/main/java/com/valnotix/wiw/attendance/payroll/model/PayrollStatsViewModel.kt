/*
 * Keeps payroll stats grouped by employee, position, day and location, each group holding hours
 * and wages.
 */
package com.valnotix.wiw.attendance.payroll.model

import com.cynovio.core.model.payroll.PayrollStatsDataModel

data class PayrollStatsViewModel(
	val employees: Map<String, EmployeePayrollStatsViewModel>,
	val positions: Map<String, EmployeePayrollStatsViewModel>,
	val days: Map<String, EmployeePayrollStatsViewModel>,
	val locations: Map<String, PayrollStatsSitesViewModel>
) {
	constructor(dataModel: PayrollStatsDataModel) : this(
		employees = dataModel.employees.mapValues { EmployeePayrollStatsViewModel(it.value) },
		positions = dataModel.positions.mapValues { EmployeePayrollStatsViewModel(it.value) },
		days = dataModel.days.mapValues { EmployeePayrollStatsViewModel(it.value) },
		locations = dataModel.locations.mapValues { entry ->
			PayrollStatsSitesViewModel(entry.value.sites.mapValues { EmployeePayrollStatsViewModel(it.value) })
		}
	)
}
