/*
 * Carries a break update (optional id, optional start DateTime, length, paid flag) for
 * kotlinx.serialization, where startTime goes through DateTimeSerializer under the start_time key,
 * and for Android parcelling. The parcel layout is an id flag with an optional long, the start
 * time as a Serializable, length, then paid as 1 or 0. Creator must read it back in exactly that
 * order.
 */
package com.cynovio.core.model.shiftbreaks

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ScheduledBreakUpdateDM(
    val id: Long? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("start_time") val startTime: DateTime? = null,
    val length: Int,
    val paid: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the nullable id value
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // writeSerializable accepts null, so a missing start time needs no separate presence flag
        // and reads back as null.
        parcel.writeSerializable(startTime)
        parcel.writeInt(length)
        parcel.writeInt(if (paid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScheduledBreakUpdateDM> {
        override fun createFromParcel(parcel: Parcel): ScheduledBreakUpdateDM {
            // A 0 flag skips the long read, so a null id round-trips as null; a 1 followed by 42
            // gives id 42. The DateTime? cast expects the start time slot to hold a DateTime or
            // null.
            return ScheduledBreakUpdateDM(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as DateTime?,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScheduledBreakUpdateDM?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledBreakUpdateDM> = Creator()
    }
}
