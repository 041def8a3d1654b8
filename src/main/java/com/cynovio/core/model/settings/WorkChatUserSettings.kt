/*
 * Holds two chat notification flags, alerts and in-app, which kotlinx.serialization reads through
 * BooleanIntDeserializer and which can be sent as an Android Parcel. writeToParcel writes alerts
 * and then inApp as ints, and Creator reads them back in that same order, so both sides must
 * change together.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkChatUserSettings(

        @SerialName("alerts")
        @Serializable(with = BooleanIntDeserializer::class)
        var alerts: Boolean,

        @SerialName("in_app")
        @Serializable(with = BooleanIntDeserializer::class)
        var inApp: Boolean): Parcelable {

    fun alertsEnabled(): Boolean {
        return alerts
    }

    fun setAlertsEnabled(enabled: Boolean) {
        alerts = enabled
    }

    fun inAppNotificationsEnabled(): Boolean {
        return inApp
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (alerts) 1 else 0)
            writeInt(if (inApp) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkChatUserSettings> = Creator()
    }

    class Creator : Parcelable.Creator<WorkChatUserSettings> {
        /**
         * Kotlin evaluates arguments left to right, so the first readInt fills alerts; any nonzero
         * int, not just 1, becomes true.
         */
        override fun createFromParcel(parcel: Parcel)
                = WorkChatUserSettings(parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<WorkChatUserSettings?> = arrayOfNulls(size)
    }
}
