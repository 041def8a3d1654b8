/*
 * Groups the unpaid and paid break settings, each defaulting to an instance built with false.
 * Parcels them as nested Parcelables, unpaid first and then paid, and the Creator reads them back
 * in that same order.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BreakSettings(
    @SerialName("unpaid") var unpaidBreaks: UnpaidBreaks = UnpaidBreaks(false),
    @SerialName("paid") var paidBreaks: PaidBreaks = PaidBreaks(false)
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these two writes must match the order of the reads in createFromParcel.
        dest.writeParcelable(unpaidBreaks, flags)
        dest.writeParcelable(paidBreaks, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreakSettings> = Creator()
    }

    class Creator : Parcelable.Creator<BreakSettings> {
        override fun createFromParcel(parcel: Parcel): BreakSettings =
            BreakSettings(
                parcel.readParcelable<UnpaidBreaks>(BreakSettings::class.java.classLoader)!!,
                parcel.readParcelable<PaidBreaks>(BreakSettings::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<BreakSettings?> = arrayOfNulls(size)
    }
}
