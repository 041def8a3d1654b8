/*
 * Wraps a time-off request with one specific date, so a multi-day request is listed once per day.
 * getDay returns that date for grouping, and every entry uses the default shift color.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.R
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime

data class SingularTimeOffRequestVM(val vm: RequestVM.TimeOffRequestVM, val date: DateTime) :
    ShiftListable {
    override fun getDay(): DateTime {
        return date
    }

    fun getScheduleItemColor(): Int = R.color.default_shift_color
}
