/*
 * Holds the SMS and email alert flags, read through BooleanIntDeserializer under the keys sms and
 * email, and parceled by hand as two ints.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable

import com.cynovio.core.util.serializers.BooleanIntDeserializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class holding SMS and Email alert settings.
 */
@Serializable
data class AlertSettings(
    @SerialName("sms")
    @Serializable(with = BooleanIntDeserializer::class)
    var isSmsEnabled: Boolean = false,
    @SerialName("email")
    @Serializable(with = BooleanIntDeserializer::class)
    var isEmailEnabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // SMS is written before email, and createFromParcel reads in this same order, so
        // reordering either side would swap the two flags.
        dest.writeInt(if (isSmsEnabled) 1 else 0)
        dest.writeInt(if (isEmailEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertSettings> = object : Parcelable.Creator<AlertSettings> {
            override fun createFromParcel(parcel: Parcel): AlertSettings {
                // Any nonzero int reads as true, so the 1 or 0 written above comes back as the
                // original flag.
                return AlertSettings(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AlertSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
