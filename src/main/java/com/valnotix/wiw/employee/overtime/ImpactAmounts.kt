/*
 * Holds the overtime and max-hours amounts for one user and shift, plus an optional second shift
 * id. Its boolean queries delegate to the two nested amount objects, which are vars and can be
 * replaced. It is passed around as a Parcelable, so writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.valnotix.wiw.employee.overtime

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
data class ImpactAmounts(
    val impactShiftId: Long,
    val usersShiftId: Long? = null,
    val userId: Long,
    var overtime: OvertimeHoursAmounts = OvertimeHoursAmounts(),
    var maxHours: MaxHoursAmounts = MaxHoursAmounts()
) : Parcelable {

    /**
     * Checks the total projected hours over the maximum, not only the newly added ones.
     */
    fun hasMaxHoursImpact(): Boolean = maxHours.isOverMaxHours()

    fun hasOvertime(): Boolean = overtime.hasOvertime()
    fun hasDoubleOvertime(): Boolean = overtime.hasDoubleOvertime()

    fun hasNewHoursOverMax(): Boolean = maxHours.hasNewHoursOverMax()
    fun hasNewOvertime(): Boolean = overtime.hasNewOvertime()

    /**
     * True when either nested amount reports new hours, whether over the maximum or as overtime.
     */
    fun hasNewMaxHoursOrNewOvertime(): Boolean {
        return hasNewHoursOverMax() || hasNewOvertime()
    }
    fun hasDisplayableOvertime(): Boolean = overtime.hasDisplayableOvertime()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(impactShiftId)
        // a leading flag marks whether the optional shift id follows
        if (usersShiftId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(usersShiftId!!)
        }
        parcel.writeLong(userId)
        parcel.writeParcelable(overtime, flags)
        parcel.writeParcelable(maxHours, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImpactAmounts> {
        /**
         * Reads in the order written: impactShiftId, the null flag, the optional id, userId, then
         * the two nested amounts. The !! assumes both nested amounts were written non-null, which
         * writeToParcel always does.
         */
        override fun createFromParcel(parcel: Parcel): ImpactAmounts = ImpactAmounts(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readLong(),
            parcel.readParcelable<OvertimeHoursAmounts>(ImpactAmounts::class.java.classLoader)!!,
            parcel.readParcelable<MaxHoursAmounts>(ImpactAmounts::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<ImpactAmounts?> = arrayOfNulls(size)
    }
}
