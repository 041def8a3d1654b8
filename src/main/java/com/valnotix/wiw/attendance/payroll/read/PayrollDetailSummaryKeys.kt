/*
 * Builds string keys on one shared prefix for the retained presenter, a loading dialog and screen
 * arguments.
 */
package com.valnotix.wiw.attendance.payroll.read

object PayrollDetailSummaryKeys {
    const val Prefix = "com.valnotix.wiw.timesheets.read.payrollDetailSummary"
    const val SavedPresenter = "$Prefix.presenter"
    const val LoadingDialogFragment = "$Prefix.key.loadingDialog"

    /**
     * Argument keys for user, payroll and date range.
     */
    const val UserId = "$Prefix.key.userId"
    const val UserName = "$Prefix.key.userName"
    const val PayrollId = "$Prefix.key.payrollId"
    const val StartDate = "$Prefix.key.startDate"
    const val EndDate = "$Prefix.key.endDate"

}
