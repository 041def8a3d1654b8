package com.valnotix.wiw.attendance.timesheets

import android.os.Parcelable
import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.payroll.legacy.Payroll
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTimeConstants
import org.joda.time.Duration

@Deprecated("")
@Parcelize
data class TimeSheetVM(
    var shiftBreaks: List<ShiftBreakDM> = ArrayList(),
    var timesResponse: TimesResponse
) : Parcelable {

    /**
     * Sums each time's hours after clipping to the pay period and subtracting its breaks; no times
     * gives 0.
     */
    fun getPayPeriodTotalHours(payroll: Payroll): Float =
        timesResponse.times.map { getUserTimeTotalHours(it, payroll) }.sum()

    fun getUserTimeTotalHours(userTime: UserTime, payroll: Payroll): Float {
        // Both checks require a known end time, so an open time always falls through to its stored
        // length.
        val startsBeforePayPeriodStart =
            userTime.startTime.isBefore(payroll.startDate) && userTime.endTime?.isAfter(
                payroll.startDate
            ) == true

        val endsAfterPayPeriodEnd =
            userTime.startTime.isBefore(payroll.endDate) && userTime.endTime?.isAfter(
                payroll.endDate
            ) == true

        var userTimeTotal =
            if (startsBeforePayPeriodStart) {
                // A time that crosses the period start counts only the hours from the start,
                // e.g. a period starting at 00:00 and a time ending at 08:30 gives 8.5.
                Duration(payroll.startDate, userTime.endTime).millis /
                    DateTimeConstants.MILLIS_PER_HOUR.toFloat()
            } else if (endsAfterPayPeriodEnd) {
                // The pay period end is extended by one second so its last second is counted.
                Duration(userTime.startTime, payroll.endDate.plusSeconds(1)).millis /
                    DateTimeConstants.MILLIS_PER_HOUR.toFloat()
            } else {
                userTime.length
            }

        val userTimeBreaks = shiftBreaks
            .filter { it.timeId == userTime.id }
            .map { it.lengthInHours }
            .sum()

        userTimeTotal -= userTimeBreaks

        return userTimeTotal
    }
}
