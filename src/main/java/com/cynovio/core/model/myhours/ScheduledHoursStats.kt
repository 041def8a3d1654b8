/*
 * Carries scheduled hours and wages split into regular, overtime and double-overtime parts, plus
 * totals. It is serializable with kotlinx and is written to Android Parcels by hand.
 */
package com.cynovio.core.model.myhours

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledHoursStats(
    val regularHours: Float = 0f,
    val overtimeHours: Float = 0f,
    val doubleOvertimeHours: Float = 0f,
    val regularWages: Float =
        0f,
    val overtimeWages: Float = 0f,
    val doubleOvertimeWages: Float = 0f,
    val totalHours: Float = 0f,
    val totalWages: Float = 0f
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeFloat(regularHours)
        dest.writeFloat(overtimeHours)
        dest.writeFloat(doubleOvertimeHours)

        dest.writeFloat(regularWages)
        dest.writeFloat(overtimeWages)
        dest.writeFloat(doubleOvertimeWages)

        // Totals are written as stored, not recomputed from the parts.
        dest.writeFloat(totalHours)
        dest.writeFloat(totalWages)
    }

    class Creator : Parcelable.Creator<ScheduledHoursStats> {
        override fun createFromParcel(parcel: Parcel) =
                with (parcel) {
                    // Each readFloat takes the next value in writeToParcel's order, so any change
                    // to the write order must be made here as well.
                    ScheduledHoursStats(readFloat(), readFloat(), readFloat(), readFloat(), readFloat(), readFloat(), readFloat(), readFloat())
                }

        override fun newArray(size: Int) = arrayOfNulls<ScheduledHoursStats>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledHoursStats> = Creator()
    }
}
