/*
 * PunchDM is a punch record that can be encoded with kotlinx.serialization and also passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, because a Parcel holds no field names. Nullable non-string
 * fields are preceded by an int flag (0 absent, 1 present), and enums travel as their constant
 * names.
 */
package com.cynovio.core.model.punches

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.AlertTypeSetSerializer
import kotlinx.serialization.Serializable

/**
 * The location-related ids default to 0 rather than null, so they are written as plain longs with
 * no presence flag.
 */
@Serializable
data class PunchDM(
    val id: Long,
    val application_id: Long? = null,
    val time_id: Long,
    val user_id: Long,
    val position_id: Long = 0,
    val location_id: Long = 0,
    val site_id: Long = 0,
    val type: PunchType,
    val latitude: Float,
    val longitude: Float,
    val accuracy: Float,
    val altitude: Float,
    val ip_address: String? = null,
    val alerted: Boolean = false,
    @Serializable(AlertTypeSetSerializer::class)
    val alert_type: Set<AlertType>? = null,

    val method: MethodType? = null,
    val notes: String? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            // writeLong cannot carry null, so the flag tells the reader whether a long follows.
            if (application_id == null) writeInt(0) else {
                writeInt(1)
                writeLong(application_id)
            }
            writeLong(time_id)
            writeLong(user_id)
            writeLong(position_id)
            writeLong(location_id)
            writeLong(site_id)
            // The reader rebuilds this with PunchType.valueOf, which throws if the name does not
            // match a constant.
            writeString(type.name)
            writeFloat(latitude)
            writeFloat(longitude)
            writeFloat(accuracy)
            writeFloat(altitude)
            // writeString accepts null, so ip_address and notes need no separate flag.
            writeString(ip_address)
            writeInt(if (alerted) 1 else 0)
            // The layout is flag, count, then one name per element. For example, a two-element set
            // writes 1, 2, name1, name2, and an empty set writes 1, 0.
            if (alert_type == null) writeInt(0) else {
                writeInt(1)
                writeInt(alert_type.size)
                alert_type.forEach { writeString(it.name) }
            }
            if (method == null) writeInt(0) else {
                writeInt(1)
                writeString(method.name)
            }
            writeString(notes)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PunchDM> {
            override fun createFromParcel(parcel: Parcel): PunchDM = with(parcel) {
                val id = readLong()
                // Reading the flag first decides whether the next value in the parcel is the long.
                val applicationId = if (readInt() == 0) null else readLong()
                val timeId = readLong()
                val userId = readLong()
                val positionId = readLong()
                val locationId = readLong()
                val siteId = readLong()
                val type = PunchType.valueOf(readString()!!)
                val latitude = readFloat()
                val longitude = readFloat()
                val accuracy = readFloat()
                val altitude = readFloat()
                val ipAddress = readString()
                val alerted = readInt() != 0
                val alertType = if (readInt() == 0) null
                    else (0 until readInt()).mapTo(LinkedHashSet()) { AlertType.valueOf(readString()!!) }
                val method = if (readInt() == 0) null else MethodType.valueOf(readString()!!)
                val notes = readString()

                PunchDM(
                    id = id,
                    application_id = applicationId,
                    time_id = timeId,
                    user_id = userId,
                    position_id = positionId,
                    location_id = locationId,
                    site_id = siteId,
                    type = type,
                    latitude = latitude,
                    longitude = longitude,
                    accuracy = accuracy,
                    altitude = altitude,
                    ip_address = ipAddress,
                    alerted = alerted,
                    alert_type = alertType,
                    method = method,
                    notes = notes
                )
            }

            override fun newArray(size: Int): Array<PunchDM?> = arrayOfNulls(size)
        }
    }

}
