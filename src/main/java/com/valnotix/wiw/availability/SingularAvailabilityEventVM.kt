/*
 * Pairs an availability event with one concrete start and end so that it can be listed as a
 * ShiftListable.
 */
package com.valnotix.wiw.availability

import androidx.annotation.ColorRes
import com.valnotix.wiw.R
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime

data class SingularAvailabilityEventVM(
    val vm: AvailabilityEventVM,
    val startTime: DateTime,
    val endTime: DateTime) : ShiftListable {

    /**
     * Reports the start time as the day, even for a span that ends on a later day.
     */
    override fun getDay(): DateTime {
        return startTime
    }

    @ColorRes
    fun getScheduleItemColor(): Int {
        return R.color.default_shift_color
    }
}
