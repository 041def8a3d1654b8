/*
 * Holds availability settings read from JSON, where the two flags use BooleanIntDeserializer
 * instead of the default Boolean format, and carries them across Android components through a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the same three ints in the same
 * order: enabled, public, then days notice.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailabilitySettings(
    @SerialName("enabled") @Serializable(with = BooleanIntDeserializer::class) val isEnabled: Boolean,
    @SerialName("is_public") @Serializable(with = BooleanIntDeserializer::class) val isPublic: Boolean,
    @SerialName("days_notice") var daysNotice: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeInt(daysNotice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilitySettings> = Creator()
    }

    class Creator : Parcelable.Creator<AvailabilitySettings> {

        /**
         * Reads the ints in the order they were written, so swapping two reads here would swap
         * enabled and public.
         */
        override fun createFromParcel(parcel: Parcel): AvailabilitySettings =
            AvailabilitySettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<AvailabilitySettings?> = arrayOfNulls(size)
    }
}
