/*
 * Decides whether a logged-in user may view or edit another user's timesheet, builds query
 * parameters for shift-break requests, and flags late clock-outs. All logic sits in stateless
 * companion functions, so callers use them without an instance. The pay-period edit check rules
 * out closed or finalized payrolls first and then defers to the role-based edit check. The view
 * check works separately, using management rights and shared locations.
 */
package com.valnotix.wiw.attendance.timesheets

import android.util.ArrayMap

import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.payroll.legacy.Payroll
import com.cynovio.core.util.TemporalUtils

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

@Deprecated("")
class TimesheetUtils {
    companion object {
        fun canEditTimeSheetInPayPeriod(otherUser: User, loggedInUser: User, account: Account, payroll: Payroll): Boolean {
            // A closed or finalized payroll blocks edits for every role before any role check
            // runs.
            if (!payroll.isClosed && !payroll.isFinalized) {
                return canEditTimeSheet(otherUser, loggedInUser, account)
            }
            return false
        }

        fun canEditTimeSheet(otherUser: User, loggedInUser: User, account: Account): Boolean {
            // Missing settings or payroll settings leave this null, which the employee branch
            // treats as not allowed.
            val allEmployeesCanEditOwnTimesheets = account.settings?.payroll?.allEmployeesCanEditOwnTimesheets
            return when {
                // An employee may edit only their own sheet, and only when trusted or when the
                // account setting allows employees to edit their own sheets.
                loggedInUser.role == User.Role.EMPLOYEE -> loggedInUser.id == otherUser.id && (loggedInUser.isTrusted || allEmployeesCanEditOwnTimesheets == true)
                // A supervisor may edit their own sheet and the sheet of anyone who cannot
                // supervise, but no one who can.
                loggedInUser.role == User.Role.SUPERVISOR -> !otherUser.canSupervise() || loggedInUser.id == otherUser.id
                else -> loggedInUser.canManage()
            }
        }

        /**
         * Managers see everything. Among non-managers, only a supervisor looking at someone who
         * cannot manage gets the location checks, and every other case falls through to false.
         */
        fun canViewTimeSheet(loggedInUser: User, otherUser: User): Boolean {
            val otherUserLocations = otherUser.locations
            if (loggedInUser.canManage()) {
                return true
            } else if (loggedInUser.canManage() || !otherUser.canManage()) {

                if (loggedInUser.role == User.Role.SUPERVISOR) {
                    // Don't allow displaying time if either you or the other user
                    // has no locations assigned
                    if (otherUserLocations != null && otherUserLocations.size == 0) return false
                    val supervisorLocation =
                            loggedInUser
                                    .locations
                    if ((supervisorLocation?.size ?: 0) > 0) {
                        // Make sure at least one of the locations a supervisor
                        // is assigned to, matches the location of the other user.
                        otherUserLocations?.retainAll(loggedInUser.locations ?: emptyList())
                        if ((otherUserLocations?.size ?: 0) > 0) return true
                    }
                }
            }
            return false
        }

        fun shiftBreaksQueryMap(
                startTime: DateTime? = null,
                endTime: DateTime? = null,
                userId: Long = 0,
                shiftId: Long = 0,
                locationId: Long = 0,
                timeId: Long
        ): Map<String, Any> {
            val startDate = startTime?.toString(TemporalUtils.ISO_8601_FORMATTER)
            val endDate = endTime?.toString(TemporalUtils.ISO_8601_FORMATTER)
            val map = ArrayMap<String, Any>()
            // Null times and zero ids are skipped, so only the filters actually given reach the
            // query. timeId has no default, but a zero is still dropped.
            if (endDate != null) {
                map["endTime"] = endDate
            }
            if (startDate != null) {
                map["startTime"] = startDate
            }
            if (userId != 0L) {
                map["userId"] = userId
            }
            if (shiftId != 0L) {
                map["shiftId"] = shiftId
            }
            if (locationId != 0L) {
                map["locationId"] = locationId
            }
            if (timeId != 0L) {
                map["timeId"] = timeId
            }
            return map
        }

        fun isLateClockOut(userTime: UserTime?): Boolean {
            // With no clock-out end the fallback is 0, so the gap comes out negative and the time
            // is never flagged as late.
            val shiftEndTime = userTime?.shift?.end_time?.millis ?: -1L
            val userTimeEndTime = userTime?.endTime?.millis ?: 0L
            // Late means more than 29 minutes past the shift end. Clocking out 30 minutes after
            // gives 1,800,000 ms > 1,740,000 ms, so it is late, while exactly 29 minutes is not.
            return userTime != null && userTime.shift != null && userTimeEndTime - shiftEndTime > TimeUnit.MINUTES.toMillis(29)
        }
    }
}
