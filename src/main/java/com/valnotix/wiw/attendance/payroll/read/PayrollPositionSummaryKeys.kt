package com.valnotix.wiw.attendance.payroll.read

/**
 * Each key appends its own name to the package-based PREFIX, so a plain name such as startDate
 * cannot collide with another screen's key of the same name.
 */
object PayrollPositionSummaryKeys {
    const val PREFIX = "com.valnotix.wiw.attendance.payroll.read.positionSummary"

    const val START_DATE = "$PREFIX.startDate"
    const val END_DATE = "$PREFIX.endDate"
    const val USER_ID = "$PREFIX.userId"
    const val USER_SHORT_NAME = "$PREFIX.userShortName"
    const val PAYROLL_ID = "$PREFIX.payrollId"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
