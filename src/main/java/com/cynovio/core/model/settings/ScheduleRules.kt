/*
 * Holds one schedule rule set: an enabled flag plus four ScheduleRuleSetting limits. It is decoded
 * by kotlinx.serialization from snake_case keys and passed between Android components as a
 * Parcelable. The enabled flag goes through BooleanIntDeserializer. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleRules(
    @Serializable(with = BooleanIntDeserializer::class)
    val enabled: Boolean,

    @SerialName("min_hours_between_shifts_same_day")
    val minHoursBetweenShiftSameDay: ScheduleRuleSetting,

    @SerialName("min_hours_between_shifts_diff_day")
    val minHoursBetweenShiftsDiffDay: ScheduleRuleSetting,

    @SerialName("max_consecutive_days")
    val maxConsecutiveDays: ScheduleRuleSetting,

    @SerialName("max_days_in_week")
    val maxDaysInWeek: ScheduleRuleSetting,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleRules> = Creator()
    }

    class Creator : Parcelable.Creator<ScheduleRules> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. Each !! turns a missing
         * nested setting into a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ScheduleRules =
            ScheduleRules(
                enabled = parcel.readInt() != 0,
                minHoursBetweenShiftSameDay = parcel.readParcelable<ScheduleRuleSetting>(ScheduleRules::class.java.classLoader)!!,
                minHoursBetweenShiftsDiffDay = parcel.readParcelable<ScheduleRuleSetting>(ScheduleRules::class.java.classLoader)!!,
                maxConsecutiveDays = parcel.readParcelable<ScheduleRuleSetting>(ScheduleRules::class.java.classLoader)!!,
                maxDaysInWeek = parcel.readParcelable<ScheduleRuleSetting>(ScheduleRules::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<ScheduleRules?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes true as 1 and false as 0; on reading, any nonzero int counts as true.
        dest.writeInt(if (enabled) 1 else 0)
        // Keep this order in step with createFromParcel, or the settings land in the wrong fields.
        dest.writeParcelable(minHoursBetweenShiftSameDay, flags)
        dest.writeParcelable(minHoursBetweenShiftsDiffDay, flags)
        dest.writeParcelable(maxConsecutiveDays, flags)
        dest.writeParcelable(maxDaysInWeek, flags)
    }
}
