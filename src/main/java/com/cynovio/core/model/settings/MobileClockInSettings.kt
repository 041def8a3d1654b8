/*
 * Holds mobile clock-in options, decoded from JSON with the radius going through RadiusSerializer,
 * and copies them to and from an Android Parcel. The Creator reads three 0/1 ints and then one
 * double, in the same order that writeToParcel writes them. Reordering either side would shift
 * every later field.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileClockInSettings(
    @SerialName("enabled")
    var enabled: Boolean,
    @SerialName("strict")
    val isStrict: Boolean,
    @SerialName("strictOut")
    val isStrictOut: Boolean,
    @SerialName("radius")
    @Serializable(with = RadiusSerializer::class)
    var clockInRadius: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean becomes 1 or 0, so enabled=true and isStrict=false write 1 and then 0.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (isStrict) 1 else 0)
        dest.writeInt(if (isStrictOut) 1 else 0)
        dest.writeDouble(clockInRadius)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileClockInSettings> = Creator()
    }

    class Creator : Parcelable.Creator<MobileClockInSettings> {
        override fun createFromParcel(parcel: Parcel): MobileClockInSettings {
            val enabled = parcel.readInt() != 0
            val isStrict = parcel.readInt() != 0
            val isStrictOut = parcel.readInt() != 0
            // The radius is read last because it is written last, after the three flag ints.
            val clockInRadius = parcel.readDouble()
            return MobileClockInSettings(enabled, isStrict, isStrictOut, clockInRadius)
        }

        override fun newArray(size: Int): Array<MobileClockInSettings?> = arrayOfNulls(size)
    }
}
