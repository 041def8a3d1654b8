/*
 * Defines the fixed analytics strings for the user-assignment flow as two sealed families: where
 * the assignment was opened from, and whether a user was selected. Each object exposes its string
 * through value from AnalyticsValues, and fromValue turns a raw source string back into its
 * object.
 */
package com.valnotix.wiw.analytics.values

sealed class AssignUsersValues constructor(override val value: String) :
    AnalyticsValues {

    /**
     * Source strings follow an area.action pattern; for example, ShiftEdit sends "shift.edit".
     */
    sealed class AssignUsersSourceValues(value: String) : AssignUsersValues(value) {

        data object CreateRequest : AssignUsersSourceValues("request.create")
        data object AttendanceNoticeClockOthers : AssignUsersSourceValues("attendance_notice.clock_others")
        data object EmployeeActivityClockOthers : AssignUsersSourceValues("employee_activity.clock_others")
        data object TimesheetCreate : AssignUsersSourceValues("timesheet.create")
        data object TimesheetEdit : AssignUsersSourceValues("timesheet.edit")
        data object ShiftCreate : AssignUsersSourceValues("shift.create")
        data object ShiftEdit : AssignUsersSourceValues("shift.edit")
        data object RequestFilters : AssignUsersSourceValues("request.filter")
        data object SchedulerFilters : AssignUsersSourceValues("scheduler.filter")

        companion object {
            /**
             * Compares the string exactly against each object's value. Null or any unlisted
             * string, such as "shift.delete", returns null, so callers must handle a missing
             * source. A new source object also needs its own branch here, or it can never be
             * looked up.
             */
            fun fromValue(value: String?): AssignUsersSourceValues? {
                return when (value) {
                    AttendanceNoticeClockOthers.value -> AttendanceNoticeClockOthers
                    TimesheetEdit.value -> TimesheetEdit
                    TimesheetCreate.value -> TimesheetCreate
                    EmployeeActivityClockOthers.value -> EmployeeActivityClockOthers
                    CreateRequest.value -> CreateRequest
                    RequestFilters.value -> RequestFilters
                    SchedulerFilters.value -> SchedulerFilters
                    ShiftCreate.value -> ShiftCreate
                    ShiftEdit.value -> ShiftEdit
                    else -> null
                }
            }
        }
    }

    /**
     * Sends the choice as the text "true" or "false" rather than as a Boolean, because every value
     * here is a String.
     */
    sealed class AssignUserSelectedValues(value: String) : AssignUsersValues(value) {

        data object True : AssignUserSelectedValues("true")
        data object False : AssignUserSelectedValues("false")
    }

}
