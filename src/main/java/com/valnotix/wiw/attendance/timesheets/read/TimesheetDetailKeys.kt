/*
 * Holds the shared keys and request code for the timesheet detail screen's extras, results and
 * retained presenter.
 */
package com.valnotix.wiw.attendance.timesheets.read

object TimesheetDetailKeys {

    const val PREFIX = "com.valnotix.wiw.attendance.timesheets.read.detail"

    const val SAVED_PRESENTER = "$PREFIX.presenter"

    /**
     * A plain request code rather than a key; every string here builds on PREFIX so they stay
     * distinct.
     */
    const val REQUEST_CODE_SHOULD_REFRESH = 7631
    const val ENTRY_DELETED = "$PREFIX.key.timesheetEntryDeleted"

    const val PAYROLL_ID = "$PREFIX.payrollId"
    const val PAYROLL_START = "$PREFIX.key.payrollStart"
    const val PAYROLL_END = "$PREFIX.key.payrollEnd"

    const val TIME_ID = "$PREFIX.key.timeId"
    const val REQUEST_ID = "$PREFIX.key.requestId"
}
