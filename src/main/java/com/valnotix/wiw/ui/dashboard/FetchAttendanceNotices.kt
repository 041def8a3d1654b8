/*
 * Suspends while getAttendanceNotices loads the attendance notices, and returns that list to the
 * caller unchanged.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM

internal suspend fun DashboardPresenter.fetchAttendanceNotices(): List<AttendanceNoticeVM> {
    return getAttendanceNotices()
}
