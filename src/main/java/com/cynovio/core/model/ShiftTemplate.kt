/*
 * Holds one shift template, decoded from JSON by kotlinx.serialization and passed between Android
 * components as a Parcelable. Times go through LocalTimeSerializer, and the two flags go through
 * BooleanIntDeserializer. The color stays a string and becomes an Int only when color is read.
 * Templates sort by start time alone. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order.
 */
package com.cynovio.core.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.LocalTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.LocalTime

/**
 * A shift template represents a typical individual shift.
 */
@Serializable
data class ShiftTemplate(
    val id: Long,
    @SerialName("account_id") val accountId: Long,
    @SerialName("location_id") val locationId: Long,
    @SerialName("position_id") val positionId: Long,
    @SerialName("start_time") @Serializable(LocalTimeSerializer::class) val startTime: LocalTime,
    @SerialName("end_time") @Serializable(LocalTimeSerializer::class) val endTime: LocalTime,
    @SerialName("color") val colorString: String,
    val notes: String,
    @SerialName("break_time") val breakTime: Float,
    @SerialName("requires_openshift_approval") @Serializable(BooleanIntDeserializer::class) val requiresOpenShiftApproval: Boolean,
    @SerialName("is_shared") @Serializable(BooleanIntDeserializer::class) val isShared: Boolean,
    val tags: List<String>? = null,
    val tasks: List<String>? = null
): Parcelable, Comparable<ShiftTemplate> {
    /**
     * Recomputed on every read, so a bad colorString gives 0 each time.
     */
    val color: Int
        get() = parseColor(colorString)

    fun parseColor(mColor: String?): Int {
        // Null and empty input give 0, the same as an unparseable color.
        if (mColor.isNullOrEmpty()) {
            return 0
        }

        // Adds "#" when it is absent, so "ff0000" becomes "#ff0000"; a string with "#" anywhere is
        // passed through unchanged.
        val color: String =
            if (!mColor.contains("#")) {
                "#$mColor"
            } else {
                mColor
            }
        try {
            return Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            // An invalid color falls back to 0
            return 0
        }
    }

    override fun compareTo(other: ShiftTemplate): Int {
        // Only start times are compared, so two templates that differ in other fields still
        // compare as 0.
        return startTime.compareTo(other.startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(accountId)
        dest.writeLong(locationId)
        dest.writeLong(positionId)
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeString(colorString)
        dest.writeString(notes)
        dest.writeFloat(breakTime)
        // Booleans travel as 1 or 0 and are read back with != 0.
        dest.writeInt(if (requiresOpenShiftApproval) 1 else 0)
        dest.writeInt(if (isShared) 1 else 0)
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(tags)
        dest.writeStringList(tasks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftTemplate> = Creator()
    }

    class Creator : Parcelable.Creator<ShiftTemplate> {
        override fun createFromParcel(parcel: Parcel): ShiftTemplate {
            // Arguments are read in exactly the order writeToParcel writes them.
            return ShiftTemplate(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readSerializable() as LocalTime,
                parcel.readSerializable() as LocalTime,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ShiftTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
