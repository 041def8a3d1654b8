/*
 * Holds payroll hours per category and sums them into an overtime figure or an overall total.
 */
package com.valnotix.wiw.attendance.payroll.read

abstract class BasePayrollPositionSummary(
    open val regularHours: Double,
    open val otHours: Double,
    open val doubleOtHours: Double,
    open val ptoHours: Double,
    open val holidayHours: Double,
    open val sickHours: Double,
) {
    /**
     * Adds both overtime tiers, so 2 plus 1.5 gives 3.5.
     */
    public fun calculateOtHours(): Double {
        return otHours + doubleOtHours
    }

    public fun calculateTotalHours(): Double {
        return regularHours + otHours + doubleOtHours + ptoHours + holidayHours + sickHours
    }
}
