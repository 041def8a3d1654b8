/*
 * Returns the notices from getAttendanceNotices unchanged, with no null handling here.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM

internal suspend fun DashboardPresenter.loadAttendanceNotices(): List<AttendanceNoticeVM> {
    return getAttendanceNotices()
}
