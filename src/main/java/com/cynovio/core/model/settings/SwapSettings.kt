/*
 * Holds three swap-related flags that are decoded from JSON through BooleanIntDeserializer and
 * passed between Android components as a Parcelable. writeToParcel stores each flag as one int (1
 * or 0), and Creator reads them back in the same order, treating any nonzero int as true.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwapSettings(
    @SerialName("enabled")
    @Serializable(BooleanIntDeserializer::class)
    val isEnabled: Boolean,

    @SerialName("manager_approval")
    @Serializable(BooleanIntDeserializer::class)
    val requiresManagerApproval: Boolean,

    @SerialName("enable_partial_openshift")
    @Serializable(BooleanIntDeserializer::class)
    val partialOpenShiftsEnabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapSettings> = Creator()
    }

    class Creator : Parcelable.Creator<SwapSettings> {
        override fun createFromParcel(parcel: Parcel): SwapSettings {
            // The reads must match the write order (enabled, manager approval, partial open
            // shifts), because swapping either side would silently exchange values.
            return SwapSettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SwapSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored, and each Boolean becomes exactly one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (requiresManagerApproval) 1 else 0)
        dest.writeInt(if (partialOpenShiftsEnabled) 1 else 0)
    }
}
