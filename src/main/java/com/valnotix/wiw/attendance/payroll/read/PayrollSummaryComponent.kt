/*
 * Injection entry point that supplies dependencies to a PayrollSummaryActivity.
 */
package com.valnotix.wiw.attendance.payroll.read

interface PayrollSummaryComponent {

    fun inject(summaryActivity: PayrollSummaryActivity)
}
