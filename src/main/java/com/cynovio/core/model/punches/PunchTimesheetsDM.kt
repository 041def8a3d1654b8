/*
 * Holds one punch timesheet record and makes it both kotlinx-serializable and Android-Parcelable.
 * The alert set goes through a custom serializer for kotlinx, while the Parcelable path is written
 * by hand. writeToParcel and Creator.createFromParcel read and write the same fields in the same
 * order.
 */
package com.cynovio.core.model.punches

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.AlertTypeSetSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PunchTimesheetsDM (
    val id: Long,
    val applicationId: Long,
    val timeId: Long,
    val userId: Long,
    val positionId: Long = 0,
    val locationId: Long = 0,
    val siteId: Long = 0,
    val type: PunchType,
    val latitude: Float,
    val longitude: Float,
    val accuracy: Float,
    val altitude: Float,
    val ipAddress: String? = null,
    val alerted: Boolean,
    @Serializable(with = AlertTypeSetSerializer::class)
    val alertType: Set<AlertType>,
    val method: MethodType,
    val notes: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel exactly, so a new field has to be added at the same
     * position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(applicationId)
        dest.writeLong(timeId)
        dest.writeLong(userId)
        dest.writeLong(positionId)
        dest.writeLong(locationId)
        dest.writeLong(siteId)
        // Enums are stored by constant name, so renaming a PunchType, AlertType or MethodType
        // constant makes existing parcels fail in valueOf.
        dest.writeString(type.name)
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
        dest.writeFloat(accuracy)
        dest.writeFloat(altitude)
        dest.writeString(ipAddress)
        dest.writeInt(if (alerted) 1 else 0)
        // The set is written as its size followed by one name per element; two alerts give 2,
        // name, name.
        dest.writeInt(alertType.size)
        for (alert in alertType) {
            dest.writeString(alert.name)
        }
        dest.writeString(method.name)
        dest.writeString(notes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PunchTimesheetsDM> = Creator()
    }

    class Creator : Parcelable.Creator<PunchTimesheetsDM> {
        override fun createFromParcel(parcel: Parcel): PunchTimesheetsDM {
            val id = parcel.readLong()
            val applicationId = parcel.readLong()
            val timeId = parcel.readLong()
            val userId = parcel.readLong()
            val positionId = parcel.readLong()
            val locationId = parcel.readLong()
            val siteId = parcel.readLong()
            // The !! relies on writeToParcel having written a non-null enum name in this slot.
            val type = PunchType.valueOf(parcel.readString()!!)
            val latitude = parcel.readFloat()
            val longitude = parcel.readFloat()
            val accuracy = parcel.readFloat()
            val altitude = parcel.readFloat()
            val ipAddress = parcel.readString()
            // Any nonzero value reads as true, matching the 1 or 0 that was written.
            val alerted = parcel.readInt() != 0
            val alertTypeSize = parcel.readInt()
            // LinkedHashSet keeps the alerts in the order they were written and is sized from the
            // count read just before.
            val alertType = LinkedHashSet<AlertType>(alertTypeSize)
            for (i in 0 until alertTypeSize) {
                alertType.add(AlertType.valueOf(parcel.readString()!!))
            }
            val method = MethodType.valueOf(parcel.readString()!!)
            val notes = parcel.readString()

            return PunchTimesheetsDM(
                id, applicationId,timeId, userId, positionId, locationId, siteId, type,
                latitude, longitude, accuracy, altitude, ipAddress, alerted, alertType,
                method, notes
            )
        }

        override fun newArray(size: Int): Array<PunchTimesheetsDM?> {
            return arrayOfNulls(size)
        }
    }
}
