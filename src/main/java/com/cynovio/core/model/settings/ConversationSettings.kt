/*
 * Holds a single conversations flag, decoded from the JSON key "enabled" through
 * BooleanIntDeserializer and passed through Android Parcels as one int.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationSettings(
    @SerialName("enabled")
    @Serializable(with = BooleanIntDeserializer::class)
    val isEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0; createFromParcel treats any nonzero int as true, so
        // a written flag always reads back unchanged.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationSettings> {
            override fun createFromParcel(parcel: Parcel): ConversationSettings {
                return ConversationSettings(
                    isEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ConversationSettings?> {
                return arrayOfNulls(size)
            }

        }
    }
}
