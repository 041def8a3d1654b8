package com.valnotix.wiw.attendance.payroll.read

/**
 * Declares the injection entry point that fills PayrollPositionSummaryActivity's dependencies.
 */
interface PayrollPositionSummaryComponent {

    fun inject(activity: PayrollPositionSummaryActivity)

}
