/*
 * UserTime holds one timed work record linking a user, position, location, site and optional
 * shift, with start/end times, length, rate and notes. It maps to JSON through
 * kotlinx.serialization using snake_case keys, with Joda DateTime values handled by
 * DateTimeSerializer. Fields marked Transient are left out of JSON but still travel through the
 * hand-written Parcelable path. writeToParcel and Creator.createFromParcel must stay in step field
 * by field.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.joda.time.DateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so JSON missing a key still decodes. A missing start_time becomes
 * the moment of construction via DateTime.now().
 */
@Serializable
data class UserTime(
    val id: Long = 0,
    @SerialName("user_id")
    val userId: Long = 0,
    @SerialName("creator_id")
    val creatorId: Long = 0,
    @SerialName("position_id")
    val positionId: Long = 0,
    @SerialName("location_id")
    val locationId: Long = 0,
    @SerialName("site_id")
    val siteId: Long = 0,
    @Transient val shiftId: Long? = null,
    @SerialName("start_time")
    @Serializable(with = DateTimeSerializer::class)
    val startTime: DateTime = DateTime.now(),
    @SerialName("end_time")
    @Serializable(with = DateTimeSerializer::class)
    val endTime: DateTime? = null,
    val length: Float = 0F,
    @SerialName("hourly_rate")
    val hourlyRate: Float = 0F,
    val notes: String = "",
    @Transient val position: PositionDataModel? = null,
    @Transient val location: Location? = null,
    @Transient val site: Site? = null,
    @Transient val shift: ShiftDataModel? = null,
    @Transient val user: User? = null
) : Parcelable {

    /**
     * The write order here must match the positional argument order in Creator.createFromParcel.
     * Any added, removed or reordered field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeLong(creatorId)
        parcel.writeLong(positionId)
        parcel.writeLong(locationId)
        parcel.writeLong(siteId)
        // A long cannot carry null, so an int flag goes first: 0 means absent, 1 means a long
        // follows. The reader checks the flag before reading the long.
        if (shiftId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(shiftId)
        }
        // Both times go through Java serialization; a null endTime is written as null and read
        // back as null.
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeFloat(length)
        parcel.writeFloat(hourlyRate)
        parcel.writeString(notes)
        // Position is written inline after a presence flag, with no class name. The reader must
        // use PositionDataModel's creator directly on the same bytes.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            position.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class and handles null itself, so these fields need no
        // separate flag.
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(site, flags)
        parcel.writeParcelable(shift, flags)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when rebuilding the
         * object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserTime> = Creator()
    }

    class Creator : Parcelable.Creator<UserTime> {
        override fun createFromParcel(parcel: Parcel): UserTime {
            // Arguments are positional, in constructor order. For example, the seventh reads the
            // shiftId flag and then reads a long only when the flag is nonzero.
            return UserTime(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime?,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    parcelableCreator<PositionDataModel>().createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readParcelable(UserTime::class.java.classLoader),
                parcel.readParcelable(UserTime::class.java.classLoader),
                parcel.readParcelable(UserTime::class.java.classLoader),
                parcel.readParcelable(UserTime::class.java.classLoader)
            )
        }

        /**
         * Entries stay null until a caller fills the array.
         */
        override fun newArray(size: Int): Array<UserTime?> {
            return arrayOfNulls(size)
        }
    }
}
