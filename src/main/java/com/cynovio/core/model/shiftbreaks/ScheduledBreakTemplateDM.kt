/*
 * Holds one break template (length, paid flag, optional start time text and optional sort) that
 * kotlinx.serialization maps with start_time as the JSON key, and that can also be passed in an
 * Android Parcel. writeToParcel and Creator.createFromParcel must use the same field order:
 * length, paid, startTime, then the sort flag and value.
 */
package com.cynovio.core.model.shiftbreaks

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledBreakTemplateDM(
    val length: Int,
    val paid: Boolean,
    @SerialName("start_time") val startTime: String? = null,
    val sort: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(length)
        // Parcel has no plain boolean write here, so paid goes as 1 or 0; the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (paid) 1 else 0)
        parcel.writeString(startTime)
        // Presence flag precedes the nullable sort value
        sort?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScheduledBreakTemplateDM> {
        override fun createFromParcel(parcel: Parcel): ScheduledBreakTemplateDM {
            // Arguments are read in write order, so the order cannot change on one side only. A
            // leading 0 gives a null sort; a 1 followed by 5 gives sort 5.
            return ScheduledBreakTemplateDM(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScheduledBreakTemplateDM?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledBreakTemplateDM> = Creator()
    }
}
