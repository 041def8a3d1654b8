/*
 * Holds a shiftchain's recurrence data and makes it both JSON-serializable, with until going
 * through DateTimeSerializer, and Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order: key, rrule, until, week, the weekdays flag and value, timezone_id, count.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Model class for a shiftchain
 */
@Serializable
data class ShiftchainDataModel(
    val key: String,
    val rrule: String,
    @Serializable(with = DateTimeSerializer::class)
    val until: DateTime,
    val week: Int,
    val weekdays: Int? = null,
    val timezone_id: String? = null,
    val count: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(rrule)
        dest.writeSerializable(until)
        dest.writeInt(week)
        // Presence flag followed by the value when weekdays is set
        if (weekdays == null) {
            // A null weekdays writes only the flag 0, while weekdays 5 writes 1 then 5, so the
            // reader consumes one or two ints.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(weekdays)
        }
        // timezone_id may be null, and readString gives the null back.
        dest.writeString(timezone_id)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftchainDataModel> = object : Parcelable.Creator<ShiftchainDataModel> {
            // Reads fields in the exact order writeToParcel wrote them; the !! on key and rrule
            // throws if a null string comes back.
            override fun createFromParcel(parcel: Parcel) = ShiftchainDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as DateTime,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<ShiftchainDataModel?> = arrayOfNulls(size)
        }
    }
}
