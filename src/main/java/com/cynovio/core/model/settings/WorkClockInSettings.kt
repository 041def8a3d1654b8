/*
 * Carries a single clock-in enabled flag that kotlinx.serialization can read and write, and that
 * goes into an Android Parcel as one int.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WorkClockInSettings(
        val enabled: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkClockInSettings> = Creator()
    }

    class Creator : Parcelable.Creator<WorkClockInSettings> {
        override fun createFromParcel(parcel: Parcel)
                = WorkClockInSettings(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<WorkClockInSettings?> = arrayOfNulls(size)
    }
}
