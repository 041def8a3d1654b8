/*
 * Splits one hour or wage figure into regular, overtime and double amounts.
 */
package com.cynovio.core.model.payroll

data class EmployeePayrollHoursDataModel(
    val regular: Float,
    val overtime: Float,
    val double: Float
)
