/*
 * Carries a task's completion time, completing user and shift, serialized to JSON with a custom
 * DateTime serializer and written to an Android Parcel.
 */
package com.cynovio.core.model.tasks

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ScheduledTask(
    @Serializable(with = DateTimeSerializer::class) val completedAt: DateTime? = null,
    val completedByUserId: String? = null,
    val shiftId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in this order, and createFromParcel must read them back in the same
        // order.
        dest.writeSerializable(completedAt)
        dest.writeString(completedByUserId)
        dest.writeString(shiftId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledTask> = object : Parcelable.Creator<ScheduledTask> {
            override fun createFromParcel(parcel: Parcel): ScheduledTask {
                // Reads the date, then the user id, then the shift id, matching writeToParcel; a
                // null date comes back as null through the nullable cast.
                return ScheduledTask(parcel.readSerializable() as DateTime?, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ScheduledTask?> {
                return arrayOfNulls(size)
            }
        }
    }
}
