/*
 * Holds the chosen location and position ids for a participant filter and carries them between
 * Android components as a Parcelable. The constructor that takes the stored Room entity turns null
 * lists into empty ones and sets isModified to false. writeToParcel and createFromParcel use the
 * same fixed order: the locations count and its longs, then the positions count and its longs,
 * then isModified as an int.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter.repository

import android.os.Parcel
import android.os.Parcelable

data class ParticipantFilters(
    var locations: ArrayList<Long> = arrayListOf(),
    var positions: ArrayList<Long> = arrayListOf(),
    var isModified: Boolean = false
) : Parcelable {

    constructor(entity: ParticipantFiltersEntity) : this(
        if (entity.locations != null) ArrayList(entity.locations) else arrayListOf(),
        if (entity.positions != null) ArrayList(entity.positions) else arrayListOf(),
        false
    )

    /**
     * Counts ids across both lists, so 2 locations and 3 positions give 5.
     */
    val count: Int
        get() = positions.size + locations.size

    /**
     * True when either list holds at least one id.
     */
    val isNotEmpty: Boolean
        get() = count > 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locations.size)
        for (i in locations) {
            parcel.writeLong(i)
        }
        parcel.writeInt(positions.size)
        for (i in positions) {
            parcel.writeLong(i)
        }
        // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isModified) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipantFilters> = object : Parcelable.Creator<ParticipantFilters> {

            override fun createFromParcel(parcel: Parcel): ParticipantFilters {

                // Each read must match the order of writeToParcel, or every later value comes from
                // the wrong place in the parcel.
                val locationsSize = parcel.readInt()
                val locations = arrayListOf<Long>()
                for (i in 0 until locationsSize) {
                    locations.add(parcel.readLong())
                }
                val positionSize = parcel.readInt()
                val positions = arrayListOf<Long>()
                for (i in 0 until positionSize) {
                    positions.add(parcel.readLong())
                }
                val isModified = parcel.readInt() != 0

                return ParticipantFilters(
                    locations = locations,
                    positions = positions,
                    isModified = isModified
                )
            }

            override fun newArray(size: Int): Array<ParticipantFilters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
