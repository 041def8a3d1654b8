/*
 * Carries six Double hour totals as overriding properties and passes each to the
 * BasePayrollPositionSummary constructor in declaration order. Equality and copy come from the
 * data class.
 */
package com.valnotix.wiw.attendance.payroll.read

data class PayrollNoPositionHoursBean(
    override val regularHours: Double,
    override val otHours: Double,
    override val doubleOtHours: Double,
    override val ptoHours: Double,
    override val holidayHours: Double,
    override val sickHours: Double
) : BasePayrollPositionSummary(regularHours, otHours, doubleOtHours, ptoHours, holidayHours, sickHours)
