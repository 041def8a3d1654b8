/*
 * Declares injection into the payroll detail summary activity.
 */
package com.valnotix.wiw.attendance.payroll.read

interface PayrollDetailSummaryComponent {

    // activities
    fun inject(activity: PayrollDetailSummaryActivity)

}
