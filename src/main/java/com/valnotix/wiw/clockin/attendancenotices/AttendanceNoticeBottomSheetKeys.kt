/*
 * Holds a string prefix for keys tied to the attendance notice sheet.
 */
package com.valnotix.wiw.clockin.attendancenotices

object AttendanceNoticeBottomSheetKeys {
    const val PREFIX = "com.valnotix.wiw.clockin.attendancenotice.bottomsheet"
}
