/*
 * Holds a set of hours and wages by category, plus totals. It can be serialized with
 * kotlinx.serialization and passed between Android components as a Parcelable. writeToParcel
 * writes fourteen floats in a fixed order, and CREATOR reads them back in that same order, so the
 * two must always change together. The totals are stored fields and are not computed from the
 * category values.
 */
package com.cynovio.core.model.myhours

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every field defaults to 0f, so keys missing during deserialization become zero and
 * ActualHoursStats() is an all-zero value.
 */
@Serializable
data class ActualHoursStats(
    val regularHours: Float = 0f,
    val overtimeHours: Float = 0f,
    val doubleOvertimeHours: Float = 0f,
    val ptoHours: Float = 0f,
    val sickHours: Float = 0f,
    val holidayHours: Float = 0f,

    val ptoWages: Float = 0f,
    val sickWages: Float = 0f,
    val holidayWages: Float = 0f,
    val regularWages: Float = 0f,
    val overtimeWages: Float = 0f,
    val doubleOvertimeWages: Float = 0f,

    val totalHours: Float = 0f,
    val totalWages: Float = 0f,
) : Parcelable {

    /**
     * Returns 0 because only floats are written and no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(this.regularHours)
        dest.writeFloat(this.overtimeHours)
        dest.writeFloat(this.doubleOvertimeHours)
        dest.writeFloat(this.ptoHours)
        dest.writeFloat(this.sickHours)
        dest.writeFloat(this.holidayHours)

        // The wages are written as pto, sick, holiday, then regular, which differs from the hours
        // block, and createFromParcel follows this order.
        dest.writeFloat(this.ptoWages)
        dest.writeFloat(this.sickWages)
        dest.writeFloat(this.holidayWages)
        dest.writeFloat(this.regularWages)
        dest.writeFloat(this.overtimeWages)
        dest.writeFloat(this.doubleOvertimeWages)

        dest.writeFloat(this.totalHours)
        dest.writeFloat(this.totalWages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActualHoursStats> =
            object : Parcelable.Creator<ActualHoursStats> {
                // Named arguments are evaluated in source order, so each readFloat takes the float
                // written at the same position. Reordering these lines would silently swap values.
                override fun createFromParcel(parcel: Parcel): ActualHoursStats {
                    return ActualHoursStats(
                        regularHours = parcel.readFloat(),
                        overtimeHours = parcel.readFloat(),
                        doubleOvertimeHours = parcel.readFloat(),
                        ptoHours = parcel.readFloat(),
                        sickHours = parcel.readFloat(),
                        holidayHours = parcel.readFloat(),
                        ptoWages = parcel.readFloat(),
                        sickWages = parcel.readFloat(),
                        holidayWages = parcel.readFloat(),
                        regularWages = parcel.readFloat(),
                        overtimeWages = parcel.readFloat(),
                        doubleOvertimeWages = parcel.readFloat(),
                        totalHours = parcel.readFloat(),
                        totalWages = parcel.readFloat(),
                    )
                }

                // Every slot starts as null until it is filled.
                override fun newArray(size: Int): Array<ActualHoursStats?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
