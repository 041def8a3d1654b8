/*
 * Represents one person on today's working list by pairing an optional user, shift, timesheet
 * entry and break with a status. Entries sort by status first and then by a time picked for that
 * status. Each entry can pass through a Parcel field by field.
 */
package com.valnotix.wiw.clockin

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.cynovio.core.model.User
import org.joda.time.DateTime

data class WorkingTodayListItem(var user: User? = null, var shift: ShiftViewModel? = null, var time: UserTimeVM? = null, var shiftBreak: ShiftBreakVM? = null, var status: Status = Status.DEFAULT) : Parcelable, Comparable<WorkingTodayListItem> {

    /**
     * This is in order of priority, Note that the ordinals need to stay in order
     * since they are used for sorting
     */

    enum class Status(val value: Int) {
        DEFAULT(-1),
        MISSED_CLOCK_IN(0),
        CLOCKED_IN(1),
        ON_BREAK(2),
        SCHEDULED_LATER(3),
        ALREADY_WORKED(4)
    }

    /**
     * Picks the time the entry sorts by within its status: the timesheet start for ALREADY_WORKED
     * or CLOCKED_IN, the break start for ON_BREAK, and the shift start for MISSED_CLOCK_IN or
     * SCHEDULED_LATER. DEFAULT gets the current time. The result is null when the matching part is
     * absent.
     */
    internal fun comparableDate(): DateTime? {
        return when (status) {
            WorkingTodayListItem.Status.ALREADY_WORKED, WorkingTodayListItem.Status.CLOCKED_IN -> {
                time?.startTime
            }
            WorkingTodayListItem.Status.ON_BREAK -> {
                shiftBreak?.start
            }
            WorkingTodayListItem.Status.MISSED_CLOCK_IN, WorkingTodayListItem.Status.SCHEDULED_LATER -> {
                shift?.startDateTime
            }
            else -> DateTime()
        }
    }

    override fun compareTo(other: WorkingTodayListItem): Int {
        // Enum comparison uses declaration order, not value, so MISSED_CLOCK_IN sorts before
        // CLOCKED_IN. Ties go to comparableDate, where a null date sorts before any date.
        return compareValuesBy(this, other, { it.status }, { it.comparableDate() })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them. Status is written as its name
     * and read back with valueOf, so renaming a constant breaks restoring a parcel written
     * earlier.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(shift, flags)
        parcel.writeParcelable(time, flags)
        parcel.writeParcelable(shiftBreak, flags)
        parcel.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<WorkingTodayListItem> {
        override fun createFromParcel(parcel: Parcel): WorkingTodayListItem {
            return WorkingTodayListItem(
                    parcel.readParcelable(WorkingTodayListItem::class.java.classLoader),
                    parcel.readParcelable(WorkingTodayListItem::class.java.classLoader),
                    parcel.readParcelable(WorkingTodayListItem::class.java.classLoader),
                    parcel.readParcelable(WorkingTodayListItem::class.java.classLoader),
                    Status.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<WorkingTodayListItem?> {
            return arrayOfNulls(size)
        }
    }
}
