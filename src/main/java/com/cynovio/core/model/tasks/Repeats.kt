/*
 * Carries a location ID and a set of recurrence rule strings, serializable with kotlinx and
 * passable through Android parcels. writeToParcel writes the location ID, then the set size, then
 * each rule in iteration order, and Creator reads them back in exactly that order, so the two must
 * change together.
 */
package com.cynovio.core.model.tasks

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Repeats(
    val locationId: String,
    val recurrenceRuleSet: Set<String>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationId)
        // The count lets the reader know how many strings follow.
        dest.writeInt(recurrenceRuleSet.size)
        recurrenceRuleSet.forEach {
            dest.writeString(it)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Repeats> {
        override fun createFromParcel(source: Parcel): Repeats {
            val locationId = source.readString()!!
            val size= source.readInt()
            // LinkedHashSet keeps the rules in the order they were written.
            val list = LinkedHashSet<String?>(size)
            repeat(size) {
                list.add(source.readString())
            }

            // Elements are taken as read from the parcel, without null checks
            @Suppress("UNCHECKED_CAST")
            return Repeats(
                locationId = locationId,
                recurrenceRuleSet = list as Set<String>
            )
        }

        override fun newArray(size: Int): Array<Repeats?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds the parcel creator through a static CREATOR field, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Repeats> = Creator()
    }
}
