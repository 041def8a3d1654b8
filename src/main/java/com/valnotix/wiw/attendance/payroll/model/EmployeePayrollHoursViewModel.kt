/*
 * Holds regular, overtime and double float amounts, filled directly or copied field by field from
 * the matching data model.
 */
package com.valnotix.wiw.attendance.payroll.model

import com.cynovio.core.model.payroll.EmployeePayrollHoursDataModel

data class EmployeePayrollHoursViewModel(
    val regular: Float,
    val overtime: Float,
    val double: Float
) {
    constructor(dataModel: EmployeePayrollHoursDataModel) : this(
        regular = dataModel.regular,
        overtime = dataModel.overtime,
        double = dataModel.double
    )
}
