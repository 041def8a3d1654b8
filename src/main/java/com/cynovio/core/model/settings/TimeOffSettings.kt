/*
 * Carries the time-off policy: four yes/no switches and a count of days of notice.
 * kotlinx.serialization maps it to and from snake_case keys, and a custom serializer handles each
 * boolean field. For Android, writeToParcel and CREATOR pack and unpack the same five values, so
 * both must keep one field order.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class TimeOffSettings(
    @SerialName("enabled")
    @Serializable(with = BooleanIntDeserializer::class)
    var isEnabled: Boolean,
    @SerialName("manager_approval")
    @Serializable(with = BooleanIntDeserializer::class)
    val managerApproval: Boolean,
    @SerialName("supervisor_autoapprove")
    @Serializable(with = BooleanIntDeserializer::class)
    val supervisorAutoApprove: Boolean,
    @SerialName("days_notice")
    val daysNotice: Int,
    @SerialName("is_public")
    @Serializable(with = BooleanIntDeserializer::class)
    val isPublic: Boolean
) : Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel is written here with one int per boolean, 1 for true and 0 for false.
        val _isEnabled = if (isEnabled) 1 else 0
        val _managerApproval = if (managerApproval) 1 else 0
        val _supervisorAutoApprove = if (supervisorAutoApprove) 1 else 0
        val _isPublic = if (isPublic) 1 else 0
        // The write order is enabled, manager approval, supervisor auto-approve, days notice,
        // public; createFromParcel reads in exactly this order.
        dest.writeInt(_isEnabled)
        dest.writeInt(_managerApproval)
        dest.writeInt(_supervisorAutoApprove)
        dest.writeInt(daysNotice)
        dest.writeInt(_isPublic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeOffSettings> =
            object : Parcelable.Creator<TimeOffSettings> {
                override fun createFromParcel(source: Parcel): TimeOffSettings {
                    // Any nonzero int counts as true, so a written 1 comes back true and a 0 comes
                    // back false.
                    val isEnabled = 0 != source.readInt()
                    val managerApproval = 0 != source.readInt()
                    val supervisorAutoApprove = 0 != source.readInt()
                    val daysNotice = source.readInt()
                    val isPublic = 0 != source.readInt()
                    return TimeOffSettings(
                        isEnabled,
                        managerApproval,
                        supervisorAutoApprove,
                        daysNotice,
                        isPublic
                    )
                }

                override fun newArray(size: Int): Array<TimeOffSettings?> = arrayOfNulls(size)
            }
    }

}
