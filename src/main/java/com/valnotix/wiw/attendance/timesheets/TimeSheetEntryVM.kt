/*
 * Holds one timesheet entry's editable data and makes it Parcelable so it can travel in Android
 * Intents and Bundles. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so any change to one must be
 * mirrored in the other. Each list goes out as a presence flag (0 for null, 1 otherwise), then a
 * count, then its items, which keeps a null list distinct from an empty one. Joda dates and times
 * are written as Serializable values.
 */
package com.valnotix.wiw.attendance.timesheets

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Location
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.ShiftDataModel
import com.cynovio.core.model.Site
import com.cynovio.core.model.User
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import org.joda.time.LocalDate
import org.joda.time.LocalTime

@OpenForTesting
data class TimeSheetEntryVM(var timeId: Long = 0,
                            var timesUser: User? = null,
                            var jobSite: Site? = null,
                            var schedule: Location? = null,
                            var position: PositionDataModel? = null,
                            var notes: String? = "",
                            var startTime: LocalTime? = null,
                            var endTime: LocalTime? = null,
                            var startDate: LocalDate? = null,
                            var endDate: LocalDate? = null,
                            var shift: ShiftDataModel? = null,
                            var punches: MutableList<PunchVM>? = arrayListOf(),
                            var shiftBreaks: List<ShiftBreakDM>? = arrayListOf()) : Parcelable {

    /**
     * This write order is the wire format, and createFromParcel reads the exact same sequence, so
     * adding, removing or reordering a field here must be matched there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeId)
        parcel.writeParcelable(timesUser, flags)
        parcel.writeParcelable(jobSite, flags)
        parcel.writeParcelable(schedule, flags)
        parcel.writeParcelable(position, flags)
        parcel.writeString(notes)
        // The Joda values go through Java serialization, and a null value is read back as null by
        // readSerializable.
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeParcelable(shift, flags)

        // A null list writes only the flag 0. A list of 3 punches writes 1, 3 and then three punch
        // records, and an empty list writes 1, 0, so it comes back empty rather than null.
        punches
                .let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it.size)
                        for (punch in it) {
                            // Each punch writes itself with no class name in front, so the reader
                            // must parse it with PunchVM.CREATOR to stay in step.
                            punch.writeToParcel(parcel, flags)
                        }
                    }
                }

        // This uses the same flag, count and items layout as punches, but each break goes through
        // writeParcelable, which records the class name and accepts a null entry.
        shiftBreaks.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (shiftBreak in it) {
                    parcel.writeParcelable(shiftBreak, flags)
                }
            }
        }
    }

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSheetEntryVM> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads run in the same order as
         * the writes.
         */
        override fun createFromParcel(parcel: Parcel): TimeSheetEntryVM = TimeSheetEntryVM(
                parcel.readLong(),
                parcel.readParcelable(TimeSheetEntryVM::class.java.classLoader),
                parcel.readParcelable(TimeSheetEntryVM::class.java.classLoader),
                parcel.readParcelable(TimeSheetEntryVM::class.java.classLoader),
                parcel.readParcelable(TimeSheetEntryVM::class.java.classLoader),
                parcel.readString(),
                parcel.readSerializable() as LocalTime?,
                parcel.readSerializable() as LocalTime?,
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readParcelable(TimeSheetEntryVM::class.java.classLoader),
                if (parcel.readInt() != 0) {
                    // The count is read after the flag, and the loop consumes exactly that many
                    // punch records so the shift-break reads that follow stay aligned.
                    val punchCount = parcel.readInt()
                    ArrayList<PunchVM>(punchCount).also {
                        for (i in 0 until punchCount) {
                            it.add(PunchVM.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val breakCount = parcel.readInt()
                    // entries are taken back exactly as they were written, without null checks
                    ArrayList<ShiftBreakDM?>(breakCount).also {
                        for (i in 0 until breakCount) {
                            // The class loader of this class is passed so readParcelable can find
                            // the class whose name was written for each break.
                            it.add(parcel.readParcelable(TimeSheetEntryVM::class.java.classLoader))
                        }
                    } as List<ShiftBreakDM>
                } else {
                    null
                }
        )

        /**
         * Gives the platform a typed array of the requested size, with every slot set to null.
         */
        override fun newArray(size: Int): Array<TimeSheetEntryVM?> = arrayOfNulls(size)
    }
}
