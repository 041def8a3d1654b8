/*
 * A list entry that stands for a date with no shifts and is drawn in dark gray.
 */
package com.valnotix.wiw.scheduler.schedule

import android.graphics.Color
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime

data class NoShiftsDay(
    val date: DateTime
) : ShiftListable {
    override fun getDay(): DateTime
        = date

    val scheduleItemColor: Int
        get() = Color.DKGRAY
}
