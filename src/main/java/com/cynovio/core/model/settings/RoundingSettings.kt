/*
 * Carries a rounding flag and minute increment, serializable with kotlinx.serialization and
 * passable as an Android Parcelable. writeToParcel writes two ints, the flag as 1 or 0 and then
 * the increment, and Creator reads them back in that same order.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class RoundingSettings(
    val enabled: Boolean = false,
    val minuteIncrement: Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(minuteIncrement)
    }

    class Creator : Parcelable.Creator<RoundingSettings> {
        override fun createFromParcel(parcel: Parcel): RoundingSettings {
            return RoundingSettings(
                enabled = parcel.readInt() != 0,
                minuteIncrement = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoundingSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is the name Android looks up to rebuild these
         * objects from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoundingSettings> = Creator()
    }
}
