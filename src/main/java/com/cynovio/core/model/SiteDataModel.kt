/*
 * Holds one site record that kotlinx.serialization reads from JSON with snake_case keys and that
 * Android can pass between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. Each nullable Float travels as an int presence flag,
 * plus the value when present. equals and hashCode are written out so the coordinates array
 * compares by content. toLegacySite maps the record onto the older Site type.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SiteDataModel(
    val id: Long,

    @SerialName("account_id")
    val accountId: Long,

    @SerialName("location_id")
    val locationId: Long,

    val name: String,
    val color: String,
    val address: String,
    val latitude: Float? = null,
    val longitude: Float? = null,
    val description: String,
    val coordinates: FloatArray? = null,
    val radius: Float? = null,

    @SerialName("is_deleted")
    val isDeleted: Boolean,
): Parcelable {

    /**
     * The write order here is the parcel layout, and createFromParcel reads it back in exactly
     * this sequence, so adding or moving a field means changing both places the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(accountId)
        dest.writeLong(locationId)
        dest.writeString(name)
        dest.writeString(color)
        dest.writeString(address)
        // A null float is written as a single 0, and a present one as 1 followed by the value, so
        // latitude 12.5 becomes 1 then 12.5.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(longitude)
        }
        dest.writeString(description)
        // Parcel records a null array as a negative length, and createFloatArray turns that back
        // into null, so this needs no presence flag.
        dest.writeFloatArray(coordinates)
        if (radius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(radius)
        }
        // The reader treats any nonzero int as true.
        dest.writeInt(if (isDeleted) 1 else 0)
    }

    override fun describeContents() = 0

    @Deprecated(message = "This method is deprecated for moving forward")
    fun toLegacySite(): Site {
        // Every field maps straight across except radius, which is widened to Double; a null
        // radius stays null.
        return Site(
            id = id,
            accountId = accountId,
            locationId = locationId,
            name = name,
            address = address,
            description = description,
            latitude = latitude,
            longitude = longitude,
            color = color,
            deleted = isDeleted,
            coordinates = coordinates,
            radius = radius?.toDouble()
        )
    }

    /**
     * The generated data class equality would compare coordinates by array reference;
     * contentEquals here makes two models built from the same values equal, and also treats two
     * null arrays as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SiteDataModel) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (locationId != other.locationId) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (description != other.description) return false
        if (!coordinates.contentEquals(other.coordinates)) return false
        if (radius != other.radius) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    /**
     * Follows the same fields as equals, with multiplier 31, null floats adding 0 and coordinates
     * hashed by content, so equal models always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + coordinates.contentHashCode()
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SiteDataModel> {
            // The non-null assertions hold because writeToParcel only ever writes non-null strings
            // for these properties.
            override fun createFromParcel(parcel: Parcel) =
                SiteDataModel(
                    id = parcel.readLong(),
                    accountId = parcel.readLong(),
                    locationId = parcel.readLong(),
                    name = parcel.readString()!!,
                    color = parcel.readString()!!,
                    address = parcel.readString()!!,
                    latitude = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    longitude = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    description = parcel.readString()!!,
                    coordinates = parcel.createFloatArray(),
                    radius = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    isDeleted = parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<SiteDataModel?>(size)
        }
    }
}
