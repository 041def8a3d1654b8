/*
 * Lists the two values UnscheduledShiftAssumed can carry as clockOthersInSource.
 */
package com.valnotix.wiw.clockin

enum class ClockInOthersSource {
    ATTENDANCE_NOTICE,
    EMPLOYEE_ACTIVITY
}
