/*
 * Holds clock-in configuration decoded by kotlinx.serialization, with the JSON keys "mobile" and
 * "window" mapped onto renamed properties and the enabled flag read through
 * BooleanIntDeserializer. The same object also travels through Android Parcels, where
 * writeToParcel and CREATOR.createFromParcel must handle the fields in one fixed order: enabled as
 * an int, mobile settings as a nested parcelable, work settings inline, then the window minutes.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClockInSettings(
    @Serializable(with = BooleanIntDeserializer::class)
    val enabled: Boolean,
    @SerialName("mobile") val mobileClockInSettings: MobileClockInSettings,
    val work: WorkClockInSettings,
    @SerialName("window") var clockInWindowMinutes: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeParcelable(mobileClockInSettings, flags)
        // Work settings are written inline rather than with writeParcelable, so no class name
        // precedes them and createFromParcel must read them back through
        // WorkClockInSettings.CREATOR.
        work.writeToParcel(dest, flags)
        dest.writeInt(clockInWindowMinutes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClockInSettings> {
            override fun createFromParcel(parcel: Parcel): ClockInSettings {
                // Argument order here mirrors the write order; reordering either side shifts every
                // later read.
                return ClockInSettings(
                    enabled = parcel.readInt() != 0,
                    mobileClockInSettings = parcel.readParcelable(ClockInSettings::class.java.classLoader)!!,
                    work = WorkClockInSettings.CREATOR.createFromParcel(parcel),
                    clockInWindowMinutes = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ClockInSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
