/*
 * Holds payroll configuration decoded by kotlinx.serialization from snake_case keys, with several
 * booleans read through BooleanIntDeserializer, and passes it between Android components as a
 * Parcelable. The writeToParcel method and Creator.createFromParcel must handle the fields in
 * exactly the same order and encoding, so any added, removed or reordered property has to change
 * in both. The nested Type enum pairs each constant with a numeric id, but parcels carry only its
 * name.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.LocalTimeSerializer
import com.cynovio.core.util.serializers.PayrollTypeSerializer
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.LocalTime

@Serializable
data class PayrollSettings(
    @Serializable(BooleanIntDeserializer::class)
    var enabled: Boolean,
    // This attribute indicates if all employees can edit their own timesheets
    @Serializable(BooleanIntDeserializer::class)
    @SerialName(value = "timesheets")
    val allEmployeesCanEditOwnTimesheets: Boolean,

    val type: Type,

    @SerialName(value = "hours_max")
    val mWeeklyMaxHours: Double,

    @SerialName(value = "hours_max_daily")
    val mDailyMaxHours: Double,

    @SerialName(value = "hours_dot_daily")
    val dailyMaxOvertimeHours: Double,

    @SerialName(value = "ot_multiplier")
    val overtimeMultiplier: Double,

    @SerialName(value = "dbl_multiplier")
    val doubleTimeMultiplier: Double,

    @SerialName(value = "work_day_start")
    @Serializable(LocalTimeSerializer::class)
    val workDayStart: LocalTime,

    @SerialName(value = "rounding")
    var roundingSettings: RoundingSettings,

    @SerialName(value = "tips_tracking")
    @Serializable(BooleanIntDeserializer::class)
    var tipsTracking: Boolean,

    @SerialName(value = "use_sow_for_ot")
    @Serializable(BooleanIntDeserializer::class)
    val useSowForOt: Boolean,

    @SerialName(value = "reveal_attendance")
    @Serializable(BooleanIntDeserializer::class)
    val revealAttendance: Boolean? = false,

    @SerialName(value = "is_onboarded")
    @Serializable(BooleanIntDeserializer::class)
    val isOnboarded: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints 1 or 0, type as its enum name, workDayStart through Java
     * serialization and roundingSettings as a nested Parcelable. The order here is the contract
     * that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (allEmployeesCanEditOwnTimesheets) 1 else 0)
        dest.writeString(type.name)
        dest.writeDouble(mWeeklyMaxHours)
        dest.writeDouble(mDailyMaxHours)
        dest.writeDouble(dailyMaxOvertimeHours)
        dest.writeDouble(overtimeMultiplier)
        dest.writeDouble(doubleTimeMultiplier)
        // This relies on Joda LocalTime being java.io.Serializable, which makes it heavier to
        // write than the primitive fields.
        dest.writeSerializable(workDayStart)
        dest.writeParcelable(roundingSettings, flags)
        dest.writeInt(if (tipsTracking) 1 else 0)
        dest.writeInt(if (useSowForOt) 1 else 0)
        // A null value is written as a single 0; otherwise a 1 marker followed by the value
        if (revealAttendance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (revealAttendance) 1 else 0)
        }

        dest.writeInt(if (isOnboarded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayrollSettings> = Creator()
    }

    class Creator : Parcelable.Creator<PayrollSettings> {
        override fun createFromParcel(parcel: Parcel): PayrollSettings {
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            val enabled = parcel.readInt() != 0
            val timesheets = parcel.readInt() != 0
            // The constant is looked up by name, so reordering or renumbering Type does not affect
            // parcels, but renaming a constant does. An unknown name makes valueOf throw, and a
            // null string makes the !! throw.
            val type = Type.valueOf(parcel.readString()!!)
            val mWeeklyMaxHours = parcel.readDouble()
            val mDailyMaxHours = parcel.readDouble()
            val dailyMaxOvertimeHours = parcel.readDouble()
            val overtimeMultiplier = parcel.readDouble()
            val doubleTimeMultiplier = parcel.readDouble()
            val workDayStart = parcel.readSerializable() as LocalTime
            // The PayrollSettings class loader is used to find the RoundingSettings creator. A
            // null result fails at the !! instead of reaching the constructor.
            val roundingSettings = parcel.readParcelable<RoundingSettings>(
                PayrollSettings::class.java.classLoader
            )!!
            val tipsTracking = parcel.readInt() != 0
            val useSowForOt = parcel.readInt() != 0

            // This reads the marker written before revealAttendance. A 0 means null and no value
            // follows. A 1 means one more int follows, so the second int is read only when the
            // marker is 1, which keeps isOnboarded aligned.
            val notNull = parcel.readInt() != 0
            var revealAttendance: Boolean? = null
            if(notNull){
                revealAttendance = parcel.readInt() != 0
            }
            val isOnboarded = parcel.readInt() != 0
            return PayrollSettings(
                enabled,
                timesheets,
                type,
                mWeeklyMaxHours,
                mDailyMaxHours,
                dailyMaxOvertimeHours,
                overtimeMultiplier,
                doubleTimeMultiplier,
                workDayStart,
                roundingSettings,
                tipsTracking,
                useSowForOt,
                revealAttendance,
                isOnboarded
            )
        }

        /**
         * This supplies an empty array of the requested size for Parcelable.Creator, which bulk
         * array reads fill.
         */
        override fun newArray(size: Int): Array<PayrollSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Serialized form comes from PayrollTypeSerializer, not from the default enum-name encoding.
     */
    @Serializable(with = PayrollTypeSerializer::class)
    enum class Type(val id: Int) {
        UNKNOWN(-1),
        BIWEEKLY(0),
        WEEKLY(1),
        BIMONTHLY(2),
        MONTHLY(3),
        CUSTOM(4);

        /**
         * The first character is kept and the rest is lowercased with the default locale. For
         * example, BIWEEKLY becomes "Biweekly" and UNKNOWN becomes "Unknown".
         */
        fun getFriendlyName(): String {
            val name = name
            return name.substring(0, 1) + name.substring(1)
                .lowercase(Locale.getDefault())
        }
    }
}
