/*
 * Holds a user's per-category alert preferences, read from JSON through kotlinx.serialization and
 * passed between Android components as a Parcelable. Each category is an optional AlertSettings.
 * Workchat is an optional WorkChatUserSettings, and there are also a reminder time and two
 * WhatsApp flags. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, because a Parcel stores values only by their position.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values are the JSON keys. The two Boolean fields have no default, so decoding
 * JSON that lacks either key fails; every other field falls back to null or 0.
 */
@Serializable
data class UserAlertSettings(
    @SerialName("timeoff") var timeOffAlertSettings: AlertSettings? = null,
    @SerialName("swaps") var swapsAlertSettings: AlertSettings? = null,
    @SerialName("shift-bidding") var shiftBiddingAlertSettings: AlertSettings? = null,
    @SerialName("schedule") var scheduleAlertSettings: AlertSettings? = null,
    @SerialName("reminders") var remindersAlertSettings: AlertSettings? = null,
    @SerialName("availability") var availabilityAlertSettings: AlertSettings? = null,
    @SerialName("new_employee") var newEmployeeAlertSettings: AlertSettings? = null,
    @SerialName("attendance") var attendanceAlertSetttings: AlertSettings? = null,
    @SerialName("ot_alerts") var overtime: AlertSettings? = null,
    @SerialName("absences") var absences: AlertSettings? = null,
    @SerialName("reminder_time") var reminderTime: Int = 0,
    @SerialName("workchat") var workchat: WorkChatUserSettings? = null,
    @SerialName("user_whatsapp_eligible") var userWhatsappEligible: Boolean,
    @SerialName("sms_preferred") var whatsappSmsPreferred: Boolean
) : Parcelable {

    /**
     * Each nullable field is written as an int marker, 1 or 0, and the nested object's own data
     * follows only when the marker is 1. For example, with timeOff null and swaps set, the parcel
     * begins 0, 1, then the swaps data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader checks this marker to decide whether to call AlertSettings.CREATOR. Dropping
        // or reordering a marker would shift every later read.
        if (timeOffAlertSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timeOffAlertSettings?.writeToParcel(dest, flags)
        }
        if (swapsAlertSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            swapsAlertSettings?.writeToParcel(dest, flags)
        }
        if (shiftBiddingAlertSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shiftBiddingAlertSettings?.writeToParcel(dest, flags)
        }
        if (scheduleAlertSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            scheduleAlertSettings?.writeToParcel(dest, flags)
        }
        if (remindersAlertSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            remindersAlertSettings?.writeToParcel(dest, flags)
        }
        if (availabilityAlertSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            availabilityAlertSettings?.writeToParcel(dest, flags)
        }
        if (newEmployeeAlertSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            newEmployeeAlertSettings?.writeToParcel(dest, flags)
        }
        if (attendanceAlertSetttings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attendanceAlertSetttings?.writeToParcel(dest, flags)
        }
        if (overtime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            overtime?.writeToParcel(dest, flags)
        }
        if (absences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            absences?.writeToParcel(dest, flags)
        }
        // reminderTime is non-null, so it is written with no marker. It sits between absences and
        // the workchat marker, and the reader reads it in that same slot.
        dest.writeInt(reminderTime)
        if (workchat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            workchat?.writeToParcel(dest, flags)
        }
        // The Booleans go in as 1 or 0 ints, and the reader treats any nonzero value as true.
        dest.writeInt(if (userWhatsappEligible) 1 else 0)
        dest.writeInt(if (whatsappSmsPreferred) 1 else 0)
    }


    /**
     * Returning 0 declares that the flattened data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAlertSettings> {
            override fun createFromParcel(parcel: Parcel): UserAlertSettings {
                // Kotlin evaluates arguments left to right, so each readInt takes the next value
                // in the writer's order. The constructor's parameter order must therefore match
                // writeToParcel exactly.
                return UserAlertSettings(
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AlertSettings.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) WorkChatUserSettings.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }


            // Returns an array of nulls for Parcel to fill when it reads an array of this type.
            override fun newArray(size: Int): Array<UserAlertSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
