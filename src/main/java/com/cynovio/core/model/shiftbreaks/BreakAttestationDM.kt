/*
 * Holds one break attestation record that kotlinx.serialization can encode and Android can pass as
 * a Parcelable. writeToParcel and Creator.createFromParcel must agree on field order: id, timeId,
 * paid, taken, creatorId, then note. Each nullable number or flag is preceded by an int presence
 * marker, where 0 means null.
 */
package com.cynovio.core.model.shiftbreaks

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
open class BreakAttestationDM(
    val id: Long? = null,
    var timeId: Long? = null,
    var paid: Boolean? = false,
    var taken: Boolean? = false,
    val creatorId: Long? = null,
    var note: String? = ""
) : Parcelable {
    companion object {
        /**
         * Android looks up CREATOR as a static field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BreakAttestationDM> = Creator()
    }

    class Creator : Parcelable.Creator<BreakAttestationDM> {
        /**
         * Reads in the exact order writeToParcel wrote; a 0 marker yields null without reading a
         * value, so reordering either side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) =
            BreakAttestationDM(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<BreakAttestationDM?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }

        if (timeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeId!!)
        }

        if (paid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A flag becomes two ints, e.g. paid = true writes 1 then 1; any nonzero int reads
            // back as true.
            val b = if (paid!!) 1 else 0
            dest.writeInt(b)
        }
        if (taken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val t = if (taken!!) 1 else 0
            dest.writeInt(t)
        }
        if (creatorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(creatorId)
        }

        // note has no presence marker because writeString stores null itself.
        dest.writeString(note)
    }
}
