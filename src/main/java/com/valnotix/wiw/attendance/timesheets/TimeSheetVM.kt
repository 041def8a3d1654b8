package com.valnotix.wiw.attendance.timesheets

import android.os.Parcelable
import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.payroll.legacy.Payroll
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import kotlinx.parcelize.Parcelize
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
                // A time that crosses the period start counts only whole hours from the start,
                // e.g. a period starting at 00:00 and a time ending at 08:30 gives 8.
                Duration(payroll.startDate, userTime.endTime).toStandardHours().hours.toFloat()
            } else if (endsAfterPayPeriodEnd) {
                // Duration truncates to whole hours, so the pay period end is extended by one second.
                Duration(userTime.startTime, payroll.endDate.plusSeconds(1)).toStandardHours().hours.toFloat()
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
