/*
 * A Parcelable holder for one timesheet entry: a UserTime, the optional User it belongs to, and
 * nullable lists of time punches and shift breaks. writeToParcel and CREATOR.createFromParcel must
 * use the same field order: userTime, then timesUser, then each list as a presence flag (0 for
 * null, 1 otherwise) followed by a count and that many parcelables. The flag lets a null list come
 * back as null and an empty list come back empty.
 */
package com.valnotix.wiw.attendance.timesheets

import android.os.Parcel
import android.os.Parcelable

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.TimePunch
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM

@OpenForTesting
data class OldTimeSheetEntryVM(
    /**
     * UserTime data.
     */
    var userTime: UserTime,
    /**
     * User info regarding user represented in UserTime
     */
    var timesUser: User? = null,
    var punches: List<TimePunch>? = mutableListOf(),
    var shiftBreaks: List<ShiftBreakDM>? = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OldTimeSheetEntryVM> = object : Parcelable.Creator<OldTimeSheetEntryVM> {
            override fun createFromParcel(source: Parcel): OldTimeSheetEntryVM =
                OldTimeSheetEntryVM(
                    source.readParcelable<UserTime>(OldTimeSheetEntryVM::class.java.classLoader) as UserTime,
                    source.readParcelable<User>(OldTimeSheetEntryVM::class.java.classLoader) as User?,
                    if (source.readInt() == 0) null else mutableListOf<TimePunch>().apply {
                        // For example, two punches are written as 1, 2, punch, punch; the flag 1
                        // leads here, and the count of 2 reads both punches.
                        val count = source.readInt()
                        for (i in 0 until count) {
                            // The !! throws if a stored element reads back as null.
                            add(source.readParcelable(OldTimeSheetEntryVM::class.java.classLoader)!!)
                        }
                    },
                    if (source.readInt() == 0) null else mutableListOf<ShiftBreakDM>().apply {
                        val count = source.readInt()
                        for (i in 0 until count) {
                            add(source.readParcelable(OldTimeSheetEntryVM::class.java.classLoader)!!)
                        }
                    }
                )

            override fun newArray(size: Int): Array<OldTimeSheetEntryVM?> = arrayOfNulls(size)
        }
    }

    /**
     * A value of 0 means the parcel holds no special objects, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeParcelable(userTime, flags)
            writeParcelable(timesUser, flags)
            // Flag 0 is written with no count after it, so the reader reads a count only after
            // reading 1.
            if (punches == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(punches!!.size)
                punches!!.forEach {
                    writeParcelable(it, flags)
                }
            }

            if (shiftBreaks == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shiftBreaks!!.size)
                shiftBreaks!!.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
}
