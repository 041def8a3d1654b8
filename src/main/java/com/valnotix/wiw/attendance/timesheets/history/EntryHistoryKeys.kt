/*
 * String keys, each built on one package prefix, for the retained presenter and the request, time
 * and payroll ids.
 */
package com.valnotix.wiw.attendance.timesheets.history

object EntryHistoryKeys {
    const val PREFIX = "com.valnotix.wiw.attendance.timesheets.history"
    const val SAVED_PRESENTER = "$PREFIX.presenter"
    const val REQUEST_ID = "$PREFIX.key.requestId"
    const val TIME_ID = "$PREFIX.key.timeId"
    const val PAYROLL_ID = "$PREFIX.payrollId"
}
