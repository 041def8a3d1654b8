package com.valnotix.wiw.clockin

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.cynovio.core.model.User
import org.joda.time.DateTime

/**
 * Data class representing a list item to show in the EmployeeActivity screen.
 *
 * @property user The [User] model associated with the list item.
 * @property shift The [ShiftViewModel] associated with the list item.
 * @property time The [UserTimeVM] associated with the list item.
 * @property shiftBreak The [com.valnotix.wiw.shiftbreaks.ShiftBreakVM] associated with the list item.
 * @property absence The [AbsenceViewModel] associated with the list item.
 * @property status The [Status] representation of the appropriate status to show next to this item.
 *
 */
data class EmployeeActivityListItem(
    var user: User? = null,
    var shift: ShiftViewModel? = null,
    var time: UserTimeVM? = null,
    var shiftBreak: ShiftBreakVM? = null,
    var absence: AbsenceViewModel? = null,
    var status: Status = Status.DEFAULT
) : Parcelable, Comparable<EmployeeActivityListItem> {


    /**
     * Items sort by the declaration order of these constants, not by value, so reordering them
     * changes the list order. DEFAULT sorts first.
     */
    enum class Status(val value: Int) {
        DEFAULT(-1), MISSED_CLOCK_IN(0), CLOCKED_IN(1), ON_BREAK(2), SCHEDULED_LATER(3), ABSENT(4), ALREADY_WORKED(5)
    }

    /**
     * Items sort by status first, then by that status's date. A null date sorts before any
     * non-null date.
     */
    override fun compareTo(other: EmployeeActivityListItem): Int {
        return compareValuesBy(
            this,
            other,
            { it.status },
            { it.comparableDate() })
    }

    /**
     * Picks the instant that orders items within one status. DEFAULT and ABSENT get the current
     * time at each call, so ties between them depend on when the comparison runs.
     */
    private fun comparableDate(): DateTime? {
        when (status) {
            Status.SCHEDULED_LATER -> return shift?.startDateTime
            Status.ALREADY_WORKED -> return time?.startTime
            Status.MISSED_CLOCK_IN -> return shift?.startDateTime
            Status.CLOCKED_IN -> return time?.startTime
            Status.ON_BREAK -> return shiftBreak?.start
            else -> return DateTime()
        }
    }

    //region Parcelable
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeActivityListItem> =
            object : Parcelable.Creator<EmployeeActivityListItem> {
                override fun newArray(size: Int): Array<EmployeeActivityListItem?> =
                    arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): EmployeeActivityListItem {
                    // Fields must be read in the same order writeToParcel writes them, or values
                    // land in the wrong properties.
                    return EmployeeActivityListItem(
                        parcel.readParcelable(EmployeeActivityListItem::class.java.classLoader),
                        parcel.readParcelable(EmployeeActivityListItem::class.java.classLoader),
                        parcel.readParcelable(EmployeeActivityListItem::class.java.classLoader),
                        parcel.readParcelable(EmployeeActivityListItem::class.java.classLoader),
                        parcel.readParcelable(EmployeeActivityListItem::class.java.classLoader),
                        Status.valueOf(parcel.readString()!!)
                    )
                }
            }
    }


    override fun describeContents(): Int = 0

    /**
     * Status is stored by constant name, so renaming a constant makes older parcels fail in
     * Status.valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(user, flags)
        dest.writeParcelable(shift, flags)
        dest.writeParcelable(time, flags)
        dest.writeParcelable(shiftBreak, flags)
        dest.writeParcelable(absence, flags)
        dest.writeString(status.name)
    }

    //endregion
}
