/*
 * Carries a single tasks flag that is decoded from JSON through BooleanIntDeserializer. The flag
 * falls back to false when its key is missing, and it is parceled as one int that Creator reads
 * back.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model object to represent tasks settings
 *
 * @param enabled - boolean value to set if tasks are enabled
 */
@Serializable
data class TasksSettings(
    @SerialName("enabled")
    @Serializable(BooleanIntDeserializer::class)
    val enabled: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TasksSettings> = Creator()
    }

    class Creator : Parcelable.Creator<TasksSettings> {
        override fun createFromParcel(parcel: Parcel): TasksSettings {
            // Any nonzero int reads as true. For example, writeToParcel writes 1 for true and 0
            // for false, and that pair restores the same value.
            return TasksSettings(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TasksSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is unused, and only this one int is written, matching the single read in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }
}
