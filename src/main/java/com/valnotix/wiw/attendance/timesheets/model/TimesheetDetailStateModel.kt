/*
 * Holds one timesheet entry's detail as an immutable value whose fields are all nullable or
 * defaulted, and turns it into display strings. The start date goes through TemporalFormatter. The
 * time text depends on whether a time-off request is attached and whether both start and end
 * exist. Break text joins each break's minutes, plus its time range when known, into one string.
 * The methods only read state, so no call order is needed; the caller supplies Resources, user,
 * account and the 24-hour flag.
 */
package com.valnotix.wiw.attendance.timesheets.model

import android.content.res.Resources
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.timesheets.getFormattedTimeRange
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime

data class TimesheetDetailStateModel(
    val timeId: Long? = null,
    val payroll: PayrollVM? = null,
    val user: User? = null,
    val start: DateTime? = null,
    val end: DateTime? = null,
    val roundedStart: DateTime? = null,
    val roundedEnd: DateTime? = null,
    val lengthHours: Float = 0F,
    val location: LocationViewModel? = null,
    val position: PositionVM? = null,
    val site: SiteVM? = null,
    val timeOffRequest: RequestVM.TimeOffRequestVM? = null,
    val breaks: List<ShiftBreakVM> = listOf(),
    val currency: String? = null,
    val tips: String? = null,
    val managerNote: String? = null,
    val clockInNote: String? = null,
    val clockOutNote: String? = null,
) {

    fun formattedStartDate(): String? {
        return start?.let {
            TemporalFormatter.formatDate(
                TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR,
                it
            )
        }
    }

    /**
     * With both start and end set, builds a range in which each end uses its rounded time if
     * present and the raw time otherwise. A time-off entry missing either end shows lengthHours as
     * text instead, so 8F becomes "8.0".
     */
    fun formattedTime(resources: Resources, user: User, account: Account, is24HourFormat: Boolean): String? {
        if (timeOffRequest != null) {
            return if (start == null || end == null) {
                lengthHours.toString()
            } else {
                // requireNotNull cannot throw here, because this branch runs only when start and
                // end are both non-null.
                getFormattedTimeRange(roundedStart ?: requireNotNull(start), roundedEnd ?: requireNotNull(end), user, account, is24HourFormat)
            }
        } else {
            return if (start == null || end == null) {
                // With only start known, this gives the clocked-in message; with no start it
                // yields null.
                start?.let { resources.getString(R.string.clocked_in_at, start.getFormattedTime(is24HourFormat, user, account)) }
            } else {
                getFormattedTimeRange(roundedStart ?: requireNotNull(start), roundedEnd ?: requireNotNull(end), user, account, is24HourFormat)
            }
        }
    }

    /**
     * Returns null rather than an empty string when there are no breaks. Each break prefers
     * roundedLength over length, so a 30 with both times becomes num_min_time_range(30,
     * "(range)"). Entries are joined with joinToString's default ", ".
     */
    fun formattedBreaksString(resources: Resources, user: User, account: Account, is24HourFormat: Boolean): String? {
        if (breaks.isNotEmpty()) {
            return breaks.joinToString(
                transform = {
                    val from = it.start
                    val until = it.end
                    val timeRange = if (from != null && until != null)
                        "(${getFormattedTimeRange(from, until, user, account, is24HourFormat)})"
                    else
                        null

                    val length: Long = it.roundedLength ?: it.length
                    if (timeRange != null)
                        resources.getString(R.string.num_min_time_range, length, timeRange)
                    else
                        resources.getString(R.string.num_min, length)
                }
            )
        }

        return null
    }
}
