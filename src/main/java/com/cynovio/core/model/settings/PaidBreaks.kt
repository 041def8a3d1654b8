/*
 * Holds two break-tracking flags, decoded from the serialized keys track_missed and
 * manually_record, and carries them across Android parcels. Both flags are mutable and default to
 * false. Each flag is written as a single int, 1 for true and 0 for false, and CREATOR must read
 * them in the order they were written.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaidBreaks(
    @SerialName("track_missed")
    @Serializable(with = BooleanIntDeserializer::class)
    var trackMissedBreaksEnabled: Boolean = false,
    @SerialName("manually_record")
    @Serializable(with = BooleanIntDeserializer::class)
    var manuallyRecord: Boolean = false,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (trackMissedBreaksEnabled) 1 else 0)
        // Order matters here: swapping these writes without also swapping the reads below would
        // exchange the two flags.
        dest.writeInt(if (manuallyRecord) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidBreaks> = object : Parcelable.Creator<PaidBreaks> {
            override fun createFromParcel(parcel: Parcel): PaidBreaks {
                return PaidBreaks(
                    trackMissedBreaksEnabled = parcel.readInt() != 0,
                    manuallyRecord = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PaidBreaks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
