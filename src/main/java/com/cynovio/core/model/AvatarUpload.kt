/*
 * Carries an uploaded avatar's hash, type, best value, keyed sizes and error flag. It can be
 * serialized with kotlinx.serialization and also passed through an Android Parcel. writeToParcel
 * and Creator.createFromParcel must keep exactly the same field order.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class AvatarUpload(
    val hash: String,
    val type: String,
    val best: String,
    val sizes: Map<String, AvatarSize> = mapOf(),
    val error: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
        dest.writeString(type)
        dest.writeString(best)
        // The entry count is written before the entries so the reader knows how many key/size
        // pairs follow. Each size is written inline right after its key.
        dest.writeInt(sizes.size)
        for ((key, value) in sizes) {
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (error) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarUpload> = Creator()
    }

    class Creator : Parcelable.Creator<AvatarUpload> {
        override fun createFromParcel(parcel: Parcel): AvatarUpload {
            // Reads mirror the write order. The !! makes a null string in the parcel throw instead
            // of building a partial object.
            val hash = parcel.readString()!!
            val type = parcel.readString()!!
            val best = parcel.readString()!!
            val sizesCount = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were read. For example, a count of 2
            // leads to two rounds of reading a key and then a size.
            val sizes = LinkedHashMap<String, AvatarSize>(sizesCount)
            repeat(sizesCount) {
                val key = parcel.readString()!!
                val value = parcelableCreator<AvatarSize>().createFromParcel(parcel)
                sizes[key] = value
            }
            val error = parcel.readInt() != 0
            return AvatarUpload(hash, type, best, sizes, error)
        }

        override fun newArray(size: Int): Array<AvatarUpload?> {
            return arrayOfNulls(size)
        }
    }
}
