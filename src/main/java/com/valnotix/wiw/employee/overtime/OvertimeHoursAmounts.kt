/*
 * Holds new and total hours for four overtime categories and can be passed in a Parcel. The
 * predicates answer whether any total or any new amount is positive. writeToParcel and CREATOR
 * rely on the same fixed field order.
 */
package com.valnotix.wiw.employee.overtime

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import java.util.Locale

@OpenForTesting
data class OvertimeHoursAmounts(
    var newROT: Double = 0.0,
    var totalROT: Double = 0.0,
    var newDDOT: Double = 0.0,
    var totalDDOT: Double = 0.0,
    var newDOT: Double = 0.0,
    var totalDOT: Double = 0.0,
    var newWOT: Double = 0.0,
    var totalWOT: Double = 0.0
): Parcelable {
    /**
     * This checks only the totals, so it is true even when this shift adds no new hours.
     */
    fun hasOvertime(): Boolean {
        return (totalROT > 0) || (totalDDOT > 0) || (totalDOT > 0) || (totalWOT > 0)
    }

    fun hasDoubleOvertime(): Boolean {
        return totalDDOT > 0
    }

    fun hasNewOvertime(): Boolean {
        return (newROT > 0) || (newDDOT > 0) || (newDOT > 0) || (newWOT > 0)
    }

    /**
     * Only regular and DDOT new hours count, each rounded to two decimals first, so a newROT of
     * 0.004 becomes "0.00" and is not displayable.
     */
    fun hasDisplayableOvertime(): Boolean {
        return String.format(Locale.ROOT, "%.2f", newROT).toDouble() > 0.0 ||
                String.format(Locale.ROOT, "%.2f", newDDOT).toDouble() > 0.0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the positional constructor order in createFromParcel, or fields
     * are read back into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(newROT)
        dest.writeDouble(totalROT)
        dest.writeDouble(newDDOT)
        dest.writeDouble(totalDDOT)
        dest.writeDouble(newDOT)
        dest.writeDouble(totalDOT)
        dest.writeDouble(newWOT)
        dest.writeDouble(totalWOT)
    }

    /**
     * The companion is named CREATOR so that it serves as the static creator field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<OvertimeHoursAmounts> {
        override fun createFromParcel(parcel: Parcel): OvertimeHoursAmounts {
            return OvertimeHoursAmounts(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<OvertimeHoursAmounts?> {
            return arrayOfNulls(size)
        }
    }

}
