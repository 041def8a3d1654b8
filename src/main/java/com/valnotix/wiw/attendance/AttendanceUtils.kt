/*
 * Holds attendance helpers: a role-based check for whether a user may add or edit another user's
 * timesheet entries, a lookup of the message to show when an entry falls outside a pay period, and
 * a builder of filter keys for times. The functions are independent and share no state.
 */
package com.valnotix.wiw.attendance

import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.cynovio.core.api.helper.ConditionalQueryKeys
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.DateTime
import org.joda.time.LocalTime

fun User.canAddOrEditTimesheetEntries(
    otherUser: User?,
    account: Account,
    roleSettingsEnabled: Boolean = false
): Boolean {
    return when {
        role == User.Role.ADMIN || role == User.Role.MANAGER -> true
        // A supervisor may edit their own entries, or an employee's entries when role settings are
        // off or the account grants it. A null otherUser gives false.
        role == User.Role.SUPERVISOR ->
            ( otherUser != null && id == otherUser.id ) ||
                ( otherUser?.role == User.Role.EMPLOYEE &&
                    ( !roleSettingsEnabled || account.canEditEmployeeTimesheets(this) ) )
        // An employee qualifies only for their own entries, through their own permission or the
        // account-wide payroll setting.
        role == User.Role.EMPLOYEE && otherUser != null && id == otherUser.id -> {
            canEditOwnTimesheet() || account.settings?.payroll?.allEmployeesCanEditOwnTimesheets == true
        }
        else -> false
    }
}

fun getStringResForFutureOrPastPeriodOrNull(
    workDayStart: LocalTime,
    payrollVM: PayrollVM,
    userTimeVM: UserTimeVM
): Int? {
    val payPeriodInterval = payrollVM.interval(
        workDayStart = workDayStart
    )
    val userTimeInterval = userTimeVM.interval()
    // If either interval is null, or neither check holds, no message applies and null is returned.
    if (payPeriodInterval != null && userTimeInterval != null) {
        if (payPeriodInterval.isBefore(userTimeInterval)) {
            return R.string.timesheet_entry_for_date_visible_in_future_period
        }
        if (payPeriodInterval.isAfter(userTimeInterval)) {
            return R.string.timesheet_entry_for_date_visible_in_previous_period
        }
    }
    return null
}

fun queryMapForTimes(
    userId: Long? = null,
    startDate: DateTime? = null,
    endDate: DateTime? = null,
    unpublished: Boolean = false
): Map<String, Any> {
    val dates = mutableMapOf<String, Any>()

    if (userId != null) {
        dates["userId"] = userId
    }
    if (startDate != null && endDate != null) {
        dates["startTime" + ConditionalQueryKeys.LESS_THAN] = endDate
        // The lower start bound is one day before startDate, so a startDate at midnight of day D
        // also matches entries that start on day D-1.
        dates["startTime" + ConditionalQueryKeys.GREATER_THAN_EQUALS] = startDate.minusDays(1)

        dates["endTime" + ConditionalQueryKeys.ONE + ConditionalQueryKeys.GREATER_THAN] = startDate
        dates["endTime" + ConditionalQueryKeys.ZERO + ConditionalQueryKeys.EQUALS] = 0
    }
    // This key is always added, so the map is never empty, even when every argument is left at its
    // default.
    dates["unpublished"] = unpublished

    return dates
}
