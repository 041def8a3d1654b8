/*
 * Holds one break scheduled within a shift as a Parcelable view model. It can be built from a
 * stored break, from a break template or from a shift break, and converts back to create, template
 * and update data models. Times are kept as LocalTime without a date. The create and update models
 * attach a date and pass the result through the user's timezone to UTC, while template models use
 * an "HH:mm:ss" string. Break status comes from the attached shift break.
 */
package com.valnotix.wiw.data.shifts

import android.os.Parcelable
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.util.getDateTimeForUsersTimezoneInUTC
import com.cynovio.core.model.User
import com.cynovio.core.model.shiftbreaks.ScheduledBreakCreateDM
import com.cynovio.core.model.shiftbreaks.ScheduledBreakDM
import com.cynovio.core.model.shiftbreaks.ScheduledBreakTemplateDM
import com.cynovio.core.model.shiftbreaks.ScheduledBreakUpdateDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

@Parcelize
data class ScheduledBreakVM(
    val id: Long? = null,
    val shiftId: Long? = null,
    val endTime: LocalTime? = null,
    val startTime: LocalTime? = null,
    val length: Int,
    val paid: Boolean,
    val sort: Int? = null,
    val shiftBreak: ShiftBreakVM? = null
) : Parcelable {

    /**
     * Only the time of day from the stored start and end times is kept; their date parts are
     * dropped.
     */
    constructor(scheduledBreakDM: ScheduledBreakDM) : this(
        id = scheduledBreakDM.id,
        shiftId = scheduledBreakDM.shiftId,
        endTime = scheduledBreakDM.endTime?.toLocalTime(),
        startTime = scheduledBreakDM.startTime?.toLocalTime(),
        length = scheduledBreakDM.length,
        paid = scheduledBreakDM.paid,
        sort = scheduledBreakDM.sort,
        shiftBreak = scheduledBreakDM.shiftBreak?.let { ShiftBreakVM(it) }
    )

    // A scheduled break created from a break template
    constructor(scheduledBreakCreateTemplateDM: ScheduledBreakTemplateDM) : this(
        id = null, // no ID yet
        shiftId = null,  // no shift ID yet
        endTime = null, // no end time since this hasn't happened yet
        startTime = scheduledBreakCreateTemplateDM.startTime?.let {
            // Joda's parse throws if the template string does not match this pattern.
            LocalTime.parse(
                it,
                DateTimeFormat.forPattern("HH:mm:ss")
            )
        },
        length = scheduledBreakCreateTemplateDM.length,
        paid = scheduledBreakCreateTemplateDM.paid,
        sort = scheduledBreakCreateTemplateDM.sort,
        shiftBreak = null // no shiftBreak yet
    )

    // A scheduled break created from an existing shift break.
    constructor(it: ShiftBreakVM) : this(
        id = null,
        shiftId = null,
        endTime = null,
        startTime = null,
        length = it.length.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
        paid = it.type == ShiftBreakDM.Type.PAID,
        sort = null,
        shiftBreak = it
    )

    /**
     * DateTime() supplies the current instant, but withDate and withTime replace its date and
     * time, so only its zone carries over before the timezone conversion. A null start time stays
     * null.
     */
    fun toCreateDataModel(user: User, date: LocalDate): ScheduledBreakCreateDM {
        // Combine the local date and start time and convert to UTC.
        val startTime = startTime
            ?.let { DateTime().withDate(date).withTime(it) }
            ?.let { it.getDateTimeForUsersTimezoneInUTC(user) }

        // The id, end time, sort and shift break are not sent when creating a break.
        return ScheduledBreakCreateDM(
            length = length,
            paid = paid,
            startTime = startTime
        )
    }

    fun toCreateTemplateDataModel(): ScheduledBreakTemplateDM {
        // This uses the same pattern the template constructor parses, so the seconds survive a
        // round trip.
        return ScheduledBreakTemplateDM(
            length = length,
            paid = paid,
            startTime = startTime?.toString("HH:mm:ss")
        )
    }

    /**
     * The start time is converted the same way as in toCreateDataModel. The id is null for breaks
     * built from a template or a shift break.
     */
    fun toUpdateDataModel(user: User, date: LocalDate): ScheduledBreakUpdateDM {
        val startTime = startTime
            ?.let { DateTime().withDate(date).withTime(it) }
            ?.let { it.getDateTimeForUsersTimezoneInUTC(user) }
        return ScheduledBreakUpdateDM(id, startTime, length, paid)
    }

    /**
     * A shift break with an end time but no start time, or no shift break at all, counts as
     * NOT_TAKEN.
     */
    fun getBreakStatus(): BreakStatus = when {
        shiftBreak?.start != null && shiftBreak.end != null -> BreakStatus.TAKEN
        shiftBreak?.start != null -> BreakStatus.ACTIVE
        else -> BreakStatus.NOT_TAKEN
    }
}
