/*
 * Carries clock-in, clock-out and break permission flags plus optional punch, shift, schedule and
 * break data, and converts it both to kotlinx.serialization form and to an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Each nullable number, Boolean or list goes out behind an int presence
 * marker, 0 for null and 1 for present. A Parcel has no field names, so adding, removing or
 * reordering a field in one method without the other shifts every later read.
 */
package com.cynovio.core.model.punchstate

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.cynovio.core.model.shiftbreaks.ScheduledBreakDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Every nullable property has a null default, so kotlinx.serialization treats it as optional.
 * punchStartTime goes through DateTimeSerializer because DateTime has no built-in serializer.
 */
@Serializable
data class PunchStateDM(
    val canClockIn: Boolean,
    val canClockOut: Boolean,
    val canStartBreak: Boolean,
    val canEndBreak: Boolean,
    val needsBreakConfirmation: Boolean? = null,
    val needsUnpaidBreakConfirmation: Boolean? = null,

    @Serializable(with = DateTimeSerializer::class)
    val punchStartTime: DateTime? = null,
    val punchTimeId: Long? = null,
    val errorCode: Int? = null,

    val schedules: UrlOrId? = null,
    val jobSites: UrlOrId? = null,
    val positions: UrlOrId? = null,
    val shift: Long? = null,
    val `break`: ShiftBreakDM? = null,
    val availableShifts: List<Long>? = null,
    val scheduledBreaks: List<ScheduledBreakDM>? = null,
    val unscheduledBreaks: List<ShiftBreakDM>? = null,
    val recordingUnpaidBreaksAllowed: Boolean? = null,
    val recordingPaidBreaksAllowed: Boolean? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false. createFromParcel turns them back
     * into Booleans by testing the int against 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canClockIn) 1 else 0)
        dest.writeInt(if (canClockOut) 1 else 0)
        dest.writeInt(if (canStartBreak) 1 else 0)
        dest.writeInt(if (canEndBreak) 1 else 0)
        // A nullable Boolean takes one or two ints. For example, null writes just 0, false writes
        // 1 then 0, and true writes 1 then 1.
        if (needsBreakConfirmation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (needsBreakConfirmation) 1 else 0)
        }
        if (needsUnpaidBreakConfirmation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (needsUnpaidBreakConfirmation) 1 else 0)
        }
        // writeSerializable handles null itself, so no presence marker is written. This relies on
        // Joda DateTime being java.io.Serializable, and the reader casts the result back to
        // DateTime?.
        dest.writeSerializable(punchStartTime)
        if (punchTimeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(punchTimeId)
        }
        if (errorCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errorCode)
        }
        // writeParcelable records null and the object's class on its own, so these fields need no
        // presence marker. That is why the reader can use readParcelable with a class loader.
        dest.writeParcelable(schedules, flags)
        dest.writeParcelable(jobSites, flags)
        dest.writeParcelable(positions, flags)
        if (shift == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shift)
        }
        dest.writeParcelable(`break`, flags)
        // A list is written as its marker, then its size, then each element. For example, [5, 9]
        // becomes 1, 2, 5L, 9L, and an empty list becomes 1, 0.
        if (availableShifts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableShifts.size)
            for (aLong in availableShifts) {
                dest.writeLong(aLong)
            }
        }
        if (scheduledBreaks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scheduledBreaks.size)
            for (scheduledBreakDM in scheduledBreaks) {
                // Each element is flattened inline, without a class name or null marker. The
                // reader must therefore call ScheduledBreakDM.CREATOR directly and cannot use
                // readParcelable.
                scheduledBreakDM.writeToParcel(dest, flags)
            }
        }
        if (unscheduledBreaks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unscheduledBreaks.size)
            for (shiftBreakDM in unscheduledBreaks) {
                // Unlike scheduledBreaks, these elements go through writeParcelable, which stores
                // their class name. They are read back with readParcelable.
                dest.writeParcelable(shiftBreakDM, flags)
            }
        }
        if (recordingUnpaidBreaksAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (recordingUnpaidBreaksAllowed) 1 else 0)
        }
        if (recordingPaidBreaksAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (recordingPaidBreaksAllowed) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PunchStateDM> = object : Creator<PunchStateDM> {
            override fun createFromParcel(parcel: Parcel): PunchStateDM {
                val canClockIn = parcel.readInt() != 0
                val canClockOut = parcel.readInt() != 0
                val canStartBreak = parcel.readInt() != 0
                val canEndBreak = parcel.readInt() != 0
                // The first readInt is the presence marker. The second is evaluated only when the
                // marker is nonzero, which matches the one or two ints the writer produced.
                val needsBreakConfirmation = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val needsUnpaidBreakConfirmation = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val punchStartTime = parcel.readSerializable() as DateTime?
                val punchTimeId = if (parcel.readInt() == 0) null else parcel.readLong()
                val errorCode = if (parcel.readInt() == 0) null else parcel.readInt()
                // An explicit class loader lets readParcelable find UrlOrId and ShiftBreakDM from
                // the class name stored in the parcel.
                val schedules = parcel.readParcelable<UrlOrId>(PunchStateDM::class.java.classLoader)
                val jobSites = parcel.readParcelable<UrlOrId>(PunchStateDM::class.java.classLoader)
                val positions = parcel.readParcelable<UrlOrId>(PunchStateDM::class.java.classLoader)
                val shift = if (parcel.readInt() == 0) null else parcel.readLong()
                val break_ = parcel.readParcelable<ShiftBreakDM>(PunchStateDM::class.java.classLoader)
                // The size argument is read before the lambda runs. MutableList then calls the
                // lambda once per index in order, so the longs are consumed in the order they were
                // written.
                val availableShifts =
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        parcel.readLong()
                    }
                val scheduledBreaks =
                    if (parcel.readInt() == 0) null else MutableList(
                        parcel.readInt()
                    ) {
                        // This reads the inline form written by ScheduledBreakDM.writeToParcel,
                        // taking the next fields straight from the shared parcel position.
                        ScheduledBreakDM.CREATOR.createFromParcel(parcel)
                    }
                // Elements are read without a null check, as they were written
                @Suppress("UNCHECKED_CAST")
                val unscheduledBreaks =
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        parcel.readParcelable<ShiftBreakDM>(PunchStateDM::class.java.classLoader)
                    } as List<ShiftBreakDM>
                val recordingUnpaidBreaksAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val recordingPaidBreaksAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0

                // Named arguments keep each value tied to its property, so the constructor call
                // does not depend on the read order above.
                return PunchStateDM(
                    canClockIn = canClockIn,
                    canClockOut = canClockOut,
                    canStartBreak = canStartBreak,
                    canEndBreak = canEndBreak,
                    needsBreakConfirmation = needsBreakConfirmation,
                    needsUnpaidBreakConfirmation = needsUnpaidBreakConfirmation,
                    punchStartTime = punchStartTime,
                    punchTimeId = punchTimeId,
                    errorCode = errorCode,
                    schedules = schedules,
                    jobSites = jobSites,
                    positions = positions,
                    shift = shift,
                    `break` = break_,
                    availableShifts = availableShifts,
                    scheduledBreaks = scheduledBreaks,
                    unscheduledBreaks = unscheduledBreaks,
                    recordingUnpaidBreaksAllowed = recordingUnpaidBreaksAllowed,
                    recordingPaidBreaksAllowed = recordingPaidBreaksAllowed
                )
            }

            // Android uses this to build typed arrays of this Parcelable. Every slot starts out
            // null.
            override fun newArray(size: Int): Array<PunchStateDM?> {
                return arrayOfNulls(size)
            }
        }
    }

}
