/*
 * Holds a punch record's ids, coordinates, notes and three optional enum classifications, and
 * moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, because a Parcel is read by position and carries no field names. Each nullable
 * enum is written as an int presence flag, 0 for null and 1 otherwise, followed by the constant's
 * name only when the flag is 1. All properties are var, so an instance can still be changed after
 * it is unmarshalled.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable

@Deprecated("")
data class TimePunch(
    var id: Long,
    var accountId: Long,
    var timeId: Long,
    var userId: Long,
    var locationId: Long,
    var siteId: Long,
    var type: Type? = Type.GENERAL,
    var latitude: Float,
    var longitude: Float,
    var accuracy: Float,
    var altitude: Float,
    var notes: String,
    var method: Method? = Method.GENERAL,
    var methodName: String,
    var alertType: AlertType? = AlertType.GENERAL,
) : Parcelable {

    @Deprecated("")
    enum class Type(val type: Int) { GENERAL(0), IN(1), OUT(2) }

    @Deprecated("")
    enum class Method(
        val method: Int,
    ) {
        /**
         * Only the constant names reach the Parcel. These int codes are not written, so renaming a
         * constant breaks valueOf on the reading side.
         */
        GENERAL(0), IOS(1), ANDROID(2), WEB(4), TERMINAL(8), COMPUTER(32)
    }

    @Deprecated("")
    enum class AlertType(val alertType: Int) {
        GENERAL(0), LATE(1), EARLY(2), LOCATION(4), MANUAL(8), NO_SHIFT(16), FORGOT(32)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is six longs, then type, four floats, notes, method, methodName and
     * alertType. Any reorder or addition here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(accountId)
        dest.writeLong(timeId)
        dest.writeLong(userId)
        dest.writeLong(locationId)
        dest.writeLong(siteId)
        // For example, type = IN writes 1 and then "IN", while type = null writes only 0, so the
        // reader must skip the string read.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type!!.name)
        }
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
        dest.writeFloat(accuracy)
        dest.writeFloat(altitude)
        dest.writeString(notes)
        if (method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(method!!.name)
        }
        dest.writeString(methodName)
        if (alertType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(alertType!!.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimePunch> = object : Parcelable.Creator<TimePunch> {
            override fun newArray(size: Int): Array<TimePunch?> {
                return arrayOfNulls(size)
            }

            // Each readInt must run before its readString. A 0 skips the name read, valueOf throws
            // on an unknown name, and the !! on notes and methodName throws if a null string was
            // written.
            override fun createFromParcel(parcel: Parcel): TimePunch =
                TimePunch(
                    id = parcel.readLong(),
                    accountId = parcel.readLong(),
                    timeId = parcel.readLong(),
                    userId = parcel.readLong(),
                    locationId = parcel.readLong(),
                    siteId = parcel.readLong(),
                    type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                    latitude = parcel.readFloat(),
                    longitude = parcel.readFloat(),
                    accuracy = parcel.readFloat(),
                    altitude = parcel.readFloat(),
                    notes = parcel.readString()!!,
                    method = if (parcel.readInt() == 0) null else Method.valueOf(parcel.readString()!!),
                    methodName = parcel.readString()!!,
                    alertType = if (parcel.readInt() == 0) null else AlertType.valueOf(parcel.readString()!!),
                )
        }
    }
}
