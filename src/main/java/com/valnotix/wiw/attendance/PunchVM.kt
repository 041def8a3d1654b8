/*
 * Holds one punch record for the view layer, built from either of two data-model shapes and passed
 * between Android components as a Parcelable. Both secondary constructors copy fields one-to-one
 * and replace a null method with GENERAL. The first also replaces a null application id with 0.
 * writeToParcel and createFromParcel must keep the same field order, because a parcel stores no
 * field names. Enums travel as their name strings and are restored with valueOf.
 */
package com.valnotix.wiw.attendance

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.punches.AlertType
import com.cynovio.core.model.punches.MethodType
import com.cynovio.core.model.punches.PunchDM
import com.cynovio.core.model.punches.PunchTimesheetsDM
import com.cynovio.core.model.punches.PunchType

data class PunchVM(
    val id: Long,
    val applicationId: Long,
    val timeId: Long,
    val userId: Long,
    val positionId: Long,
    val locationId: Long,
    val siteId: Long,
    val type: PunchType = PunchType.GENERAL,
    val latitude: Float,
    val longitude: Float,
    val accuracy: Float,
    val altitude: Float,
    val ipAddress: String?,
    val alerted: Boolean,
    val alertType: Set<AlertType>? = null,
    val method: MethodType = MethodType.GENERAL,
    val notes: String?,
) : Parcelable {

    constructor(punchDM: PunchDM) : this(
        id = punchDM.id,
        applicationId = punchDM.application_id ?: 0L ,
        timeId = punchDM.time_id,
        userId = punchDM.user_id,
        positionId = punchDM.position_id,
        locationId = punchDM.location_id,
        siteId = punchDM.site_id,
        type = punchDM.type,
        latitude = punchDM.latitude,
        longitude = punchDM.longitude,
        accuracy = punchDM.accuracy,
        altitude = punchDM.altitude,
        ipAddress = punchDM.ip_address,
        alerted = punchDM.alerted,
        alertType = punchDM.alert_type,
        method = punchDM.method ?: MethodType.GENERAL,
        notes = punchDM.notes
    )

    constructor(punchDM: PunchTimesheetsDM) : this(
        id = punchDM.id,
        applicationId = punchDM.applicationId,
        timeId = punchDM.timeId,
        userId = punchDM.userId,
        positionId = punchDM.positionId,
        locationId = punchDM.locationId,
        siteId = punchDM.siteId,
        type = punchDM.type,
        latitude = punchDM.latitude,
        longitude = punchDM.longitude,
        accuracy = punchDM.accuracy,
        altitude = punchDM.altitude,
        ipAddress = punchDM.ipAddress,
        alerted = punchDM.alerted,
        alertType = punchDM.alertType,
        method = punchDM.method ?: MethodType.GENERAL,
        notes = punchDM.notes
    )


    /**
     * The nullable strings ipAddress and notes are written directly, and readString returns null
     * for them on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(applicationId)
        parcel.writeLong(timeId)
        parcel.writeLong(userId)
        parcel.writeLong(positionId)
        parcel.writeLong(locationId)
        parcel.writeLong(siteId)
        // Because the enum is stored by name, renaming a PunchType constant makes valueOf throw on
        // a parcel written with the old name.
        parcel.writeString(type.name)
        parcel.writeFloat(latitude)
        parcel.writeFloat(longitude)
        parcel.writeFloat(accuracy)
        parcel.writeFloat(altitude)
        parcel.writeString(ipAddress)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (alerted) 1 else 0)
        // Presence flag, then size and enum names when the set is non-null
        if (alertType == null) {
            // A lone 0 marks a null set, so no size or names follow it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a set of two alert types writes 1, then 2, then two name strings, which
            // is four values in all.
            parcel.writeInt(alertType.size)
            alertType.forEach {
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(method.name)
        parcel.writeString(notes)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object under the name CREATOR when rebuilding a PunchVM from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PunchVM> {
        override fun createFromParcel(parcel: Parcel): PunchVM {
            return PunchVM(
                id = parcel.readLong(),
                applicationId = parcel.readLong(),
                timeId = parcel.readLong(),
                userId = parcel.readLong(),
                positionId = parcel.readLong(),
                locationId = parcel.readLong(),
                siteId = parcel.readLong(),
                type = PunchType.valueOf(parcel.readString()!!),
                latitude = parcel.readFloat(),
                longitude = parcel.readFloat(),
                accuracy = parcel.readFloat(),
                altitude = parcel.readFloat(),
                ipAddress = parcel.readString(),
                alerted = parcel.readInt() != 0,
                alertType = if (parcel.readInt() == 0) null
                else {
                    // The size is read first so the set can be pre-sized, and LinkedHashSet keeps
                    // the order in which the names were written.
                    val size = parcel.readInt()
                    LinkedHashSet<AlertType>(size).apply {
                        repeat(size) {
                            // The !! never fails on parcels from writeToParcel, since each name
                            // comes from a non-null enum.
                            add(AlertType.valueOf(parcel.readString()!!))
                        }
                    }
                },
                method = MethodType.valueOf(parcel.readString()!!),
                notes = parcel.readString()
            )
        }

        /**
         * Returns an empty array of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PunchVM?> {
            return arrayOfNulls(size)
        }
    }

}
