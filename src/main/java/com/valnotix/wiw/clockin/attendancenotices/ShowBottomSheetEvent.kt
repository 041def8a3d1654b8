/*
 * Event that asks the view to show a bottom sheet for one notice.
 */
package com.valnotix.wiw.clockin.attendancenotices

import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM

data class ShowBottomSheetEvent(val item: AttendanceNoticeVM)
