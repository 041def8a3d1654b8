/*
 * Groups analytics events for attendance notices, covering selection, clocking others in when no
 * shift exists, and actions from a more-icon menu. Each case is a data object whose constructor
 * string becomes the value required by AnalyticsEvents, so callers pass the object and read value.
 */
package com.valnotix.wiw.analytics.events

sealed class AttendanceNoticeEvents(override val value: String) : AnalyticsEvents {

    data object Select : AttendanceNoticeEvents("attendance_notices.select")
    /**
     * The clock_others events below follow one flow: selecting it, then closing, editing or
     * clocking in when no shift exists.
     */
    data object ClockOthersSelect : AttendanceNoticeEvents("attendance_notice.clock_others.select")
    data object ClockOthersNoShiftClose : AttendanceNoticeEvents("attendance_notice.clock_others.no_shift.close")
    data object ClockOthersNoShiftFormInteraction : AttendanceNoticeEvents("attendance_notice.clock_others.no_shift.form.interaction")
    data object ClockOthersNoShiftClockIn : AttendanceNoticeEvents("attendance_notice.clock_others.no_shift.clock_in")
    data object AttendanceNoticeSelect : AttendanceNoticeEvents("attendance_notice.select")

    /**
     * Overrides value and forwards the same string to the parent constructor, so both declarations
     * hold one identifier.
     */
    sealed class MoreIconEvents(override val value: String) : AttendanceNoticeEvents(value) {
        data object SendReminder : AttendanceNoticeEvents("attendance_notice.send_reminder")
        data object ReportAbsence : AttendanceNoticeEvents("attendance_notice.report_absence")
        data object CreateTimeEntry : AttendanceNoticeEvents("attendance_notice.create_time_entry")
        data object ViewTimeEntry : AttendanceNoticeEvents("attendance_notice.view_time_entry")
        data object ViewDetails : AttendanceNoticeEvents("attendance_notice.view_details")
    }
}
