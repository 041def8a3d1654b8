/*
 * Stores two projected hour figures over a maximum: newly added hours and the total. It offers +=
 * and -= operators that change the instance in place, and it serializes both values as doubles in
 * a fixed order.
 */
package com.valnotix.wiw.employee.overtime

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
data class MaxHoursAmounts(
    var newProjectedHoursOverMax: Double = 0.0,
    var totalProjectedHoursOverMax: Double = 0.0
) : Parcelable {

    /**
     * Only a positive total counts, so zero or a negative total left by -= means not over.
     */
    fun isOverMaxHours(): Boolean = totalProjectedHoursOverMax > 0

    fun hasNewHoursOverMax(): Boolean = newProjectedHoursOverMax > 0

    /**
     * Changes this instance in place: (1.5, 3.0) += (0.5, 1.0) gives (2.0, 4.0), and every holder
     * of the instance sees the new values.
     */
    operator fun plusAssign(other: MaxHoursAmounts) {
        this.newProjectedHoursOverMax += other.newProjectedHoursOverMax
        this.totalProjectedHoursOverMax += other.totalProjectedHoursOverMax
    }

    /**
     * Values can drop to zero or below, after which both queries return false.
     */
    operator fun minusAssign(other: MaxHoursAmounts) {
        this.newProjectedHoursOverMax -= other.newProjectedHoursOverMax
        this.totalProjectedHoursOverMax -= other.totalProjectedHoursOverMax
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(newProjectedHoursOverMax)
        parcel.writeDouble(totalProjectedHoursOverMax)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MaxHoursAmounts> {
        /**
         * The first double read is the new hours and the second is the total, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MaxHoursAmounts = MaxHoursAmounts(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<MaxHoursAmounts?> = arrayOfNulls(size)
    }
}
