/*
 * Holds three unpaid-break switches that are read from serialized integer flags by
 * BooleanIntDeserializer, and passes them between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, because the values are read back by
 * position.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnpaidBreaks(
    @Serializable(with = BooleanIntDeserializer::class)
    var enabled : Boolean = false,
    @SerialName("manually_record")
    @Serializable(with = BooleanIntDeserializer::class)
    var manuallyRecord : Boolean = false,
    @SerialName("track_missed")
    @Serializable(with = BooleanIntDeserializer::class)
    var trackMissedBreaksEnabled : Boolean = false
) : Parcelable {

    /**
     * The write order here is enabled, manuallyRecord, trackMissedBreaksEnabled, and
     * createFromParcel reads in that order, so reordering either side swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (manuallyRecord) 1 else 0)
        dest.writeInt(if (trackMissedBreaksEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnpaidBreaks> = object : Parcelable.Creator<UnpaidBreaks> {
            override fun createFromParcel(parcel: Parcel): UnpaidBreaks {
                // Reads go positionally into the constructor, and any nonzero int becomes true, so
                // 2 reads as true.
                return UnpaidBreaks(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<UnpaidBreaks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
