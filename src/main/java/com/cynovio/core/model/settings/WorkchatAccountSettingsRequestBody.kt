/*
 * Builds the request body that switches WorkChat on or off, serialized under the key "workchat"
 * and also passable through Android Parcels. The outer parcel format is just the inner one: the
 * outer class writes by delegating to WorkChatSettings and reads back through its CREATOR, so both
 * sides must stay a single int.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

/**
 * Request body to update WorkChat preferences
 */
@Serializable
data class WorkchatAccountSettingsRequestBody(@SerialName("workchat") val workChat: WorkChatSettings) : Parcelable {

    @Serializable
    data class WorkChatSettings(val enabled: Boolean) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WorkChatSettings> = object : Parcelable.Creator<WorkChatSettings> {
                // Any nonzero int reads back as true, so 1 gives true and 0 gives false.
                override fun createFromParcel(parcel: Parcel) = WorkChatSettings(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<WorkChatSettings>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        workChat.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkchatAccountSettingsRequestBody> = object : Parcelable.Creator<WorkchatAccountSettingsRequestBody> {
            override fun createFromParcel(parcel: Parcel) = WorkchatAccountSettingsRequestBody(WorkChatSettings.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<WorkchatAccountSettingsRequestBody>(size)
        }

        /**
         * For example, create(true) serializes to {"workchat":{"enabled":true}}.
         */
        fun create(enabled: Boolean) = WorkchatAccountSettingsRequestBody(WorkChatSettings(enabled))
    }
}
