package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM

/** Scheduling-only path only: fetch attendance notices. */
internal suspend fun DashboardPresenter.schedulingOnlyAttendanceNoticesLoad(): List<AttendanceNoticeVM> =
    getAttendanceNotices()
