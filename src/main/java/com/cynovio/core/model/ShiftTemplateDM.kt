/*
 * A shift template model that is decoded from snake_case JSON by kotlinx.serialization and passed
 * between Android components as a Parcelable. Custom serializers handle the times and the booleans
 * sent as integers. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the
 * same order. Each nullable number or boolean is preceded by an int presence flag. Nested breaks
 * delegate to ScheduledBreakTemplateDM's own parcel code.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.shiftbreaks.ScheduledBreakTemplateDM
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.LocalTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.LocalTime
import java.util.ArrayList

/**
 * Properties defaulting to null may be missing from the JSON, while id, accountId, startTime and
 * endTime have no default, so decoding fails without them.
 */
@Serializable
data class ShiftTemplateDM(
    val id: Long,

    @SerialName("account_id")
    val accountId: Long,

    @SerialName("location_id")
    val locationId: Long? = null,

    @SerialName("position_id")
    val positionId: Long? = null,

    @SerialName("start_time")
    @Serializable(with = LocalTimeSerializer::class)
    val startTime: LocalTime,

    @SerialName("end_time")
    @Serializable(with = LocalTimeSerializer::class)
    val endTime: LocalTime,

    @SerialName("color")
    val colorString: String? = null,

    val notes: String? = null,

    @SerialName("break_time")
    val breakTime: Float? = null,

    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("requires_openshift_approval")
    val requiresOpenShiftApproval: Boolean? = null,

    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("is_shared")
    val isShared: Boolean? = null,

    val tags: List<String>? = null,
    val tasks: List<String>? = null,

    val breaks: List<ScheduledBreakTemplateDM>? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(accountId)
        // Presence-flag pattern: locationId 42 writes 1 then 42, while null writes only 0, so the
        // reader must check the flag before reading a long.
        if (locationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(locationId)
        }
        if (positionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(positionId)
        }
        // Both times go through Java serialization, so this depends on LocalTime being
        // Serializable. The reader casts the result back to LocalTime.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        // writeString accepts null and readString returns it, so strings need no presence flag.
        dest.writeString(colorString)
        dest.writeString(notes)
        if (breakTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(breakTime)
        }
        if (requiresOpenShiftApproval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A boolean takes two ints, the presence flag and then 1 or 0. The reader treats any
            // nonzero second int as true.
            dest.writeInt(if (requiresOpenShiftApproval) 1 else 0)
        }
        if (isShared == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShared) 1 else 0)
        }
        // writeStringList encodes null itself. createStringArrayList then returns null or a fresh
        // ArrayList.
        dest.writeStringList(tags)
        dest.writeStringList(tasks)
        if (breaks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many break records follow. An empty list writes 1
            // then 0 and reads back as an empty list, not null.
            dest.writeInt(breaks.size)
            breaks.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ShiftTemplateDM> {
            override fun createFromParcel(parcel: Parcel): ShiftTemplateDM {
                val id = parcel.readLong()
                val accountId = parcel.readLong()
                // Each readInt consumes the flag, and the value is read only when the flag is
                // nonzero, mirroring writeToParcel.
                val locationId = if (parcel.readInt() == 0) null else parcel.readLong()
                val positionId = if (parcel.readInt() == 0) null else parcel.readLong()
                val startTime = parcel.readSerializable() as LocalTime
                val endTime = parcel.readSerializable() as LocalTime
                val colorString = parcel.readString()
                val notes = parcel.readString()
                val breakTime = if (parcel.readInt() == 0) null else parcel.readFloat()
                val requiresOpenShiftApproval = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                val isShared = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                val tags = parcel.createStringArrayList()
                val tasks = parcel.createStringArrayList()
                val breaks = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Each break is rebuilt in list order from the same parcel position its
                    // writeToParcel left.
                    ArrayList<ScheduledBreakTemplateDM>(size).apply {
                        repeat(size) { add(ScheduledBreakTemplateDM.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return ShiftTemplateDM(id, accountId, locationId, positionId, startTime, endTime, colorString, notes, breakTime, requiresOpenShiftApproval, isShared, tags, tasks, breaks)
            }

            // Required by Parcelable.Creator, this gives a typed array whose slots all start as
            // null.
            override fun newArray(size: Int): Array<ShiftTemplateDM?> {
                return arrayOfNulls(size)
            }
        }
    }
}
