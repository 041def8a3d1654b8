/*
 * Shared keys, activity request codes and small extension helpers for the read-only timesheet
 * list. The request codes tag detail and add screens started for a result. The helpers pick which
 * start and end times the list displays.
 */
package com.valnotix.wiw.attendance.timesheets.read

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import org.joda.time.DateTime

internal const val TIMESHEET_LIST_PREFIX = "com.valnotix.wiw.attendance.timesheet.read.list"
/**
 * This is the key under which the module retains the presenter across configuration changes.
 */
internal const val SAVED_TIMESHEET_LIST_PRESENTER = "$TIMESHEET_LIST_PREFIX.presenter"

internal const val REQUEST_CODE_TIMESHEET_ENTRY_ADDED = 9836
internal const val REQUEST_CODE_TIMESHEET_ENTRY_CHANGED = 9837

// Payroll settings are not applied yet; the break's full length is returned.
internal fun ShiftBreakVM.lengthForPayrollSettings(payrollVM: PayrollVM) = this.length

/**
 * A rounded time wins over the raw one. The result is null only when both are null.
 */
internal fun UserTimeVM.accountStartTime(): DateTime? = this.roundedStartTime ?: this.startTime

internal fun UserTimeVM.accountEndTime(): DateTime? = this.roundedEndTime ?: this.endTime
