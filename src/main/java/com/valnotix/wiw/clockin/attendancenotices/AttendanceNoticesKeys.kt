/*
 * Saved-state keys share one prefix, and there is a separate numeric request code for refreshes.
 */
package com.valnotix.wiw.clockin.attendancenotices

object AttendanceNoticesKeys {
    const val PREFIX = "com.valnotix.wiw.clockIn.attendanceNotices"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val BOTTOM_SHEET = "$PREFIX.bottomSheet"
    const val REQUEST_CODE_REFRESH = 3001
}
