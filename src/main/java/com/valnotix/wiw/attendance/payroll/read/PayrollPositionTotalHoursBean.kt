/*
 * One position's six hour totals as a value type, each property also passed up to
 * BasePayrollPositionSummary.
 */
package com.valnotix.wiw.attendance.payroll.read

data class PayrollPositionTotalHoursBean(
    override val regularHours: Double,
    override val otHours: Double,
    override val doubleOtHours: Double,
    override val ptoHours: Double,
    override val holidayHours: Double,
    override val sickHours: Double
) : BasePayrollPositionSummary(
    regularHours,
    otHours,
    doubleOtHours,
    ptoHours,
    holidayHours,
    sickHours
)
