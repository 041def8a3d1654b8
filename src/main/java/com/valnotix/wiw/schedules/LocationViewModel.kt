/*
 * Wraps a location so it can be shown in item-picker lists and passed between Android components
 * as a Parcelable. Its constructors build it from a lite location, a LocationDataModel, a
 * Location, or just a name, an address and an optional id. toDataModel and
 * toCreateLocationDataModel turn it back into request models. Equality and hashing use only the
 * id, so the selection state and the other fields never affect whether two instances match.
 * writeToParcel and createFromParcel must keep the same field order and null flags, because the
 * parcel carries no field names.
 */
package com.valnotix.wiw.schedules

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.itempicker.ItemPickerViewTypes
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.CreateLocationDataModelRequest
import com.cynovio.core.model.GooglePlaceDataModel
import com.cynovio.core.model.Location
import com.cynovio.core.model.LocationDataModel

@OpenForTesting
data class LocationViewModel(val id: Long,
                             val name: String,
                             val account: Account?,
                             val address: String,
                             val latitude: Float?,
                             val longitude: Float?,
                             val coordinates: FloatArray? = null,
                             val sort: Int?,
                             val deleted: Boolean?,
                             val color: Int?,
                             val radius: Double?,
                             val place: GooglePlaceDataModel?,
                             override var selected: Boolean = false) : ItemPickerVM, Parcelable {

    /**
     * Uses id -1, leaves every optional field null and starts unselected.
     */
    constructor(name: String = "", address: String = ""): this(-1, name, null, address, null, null, null, null, null, null, null, null, false)

    constructor(id: Long, name: String = "", address: String = ""): this(id, name, null, address, null, null, null, null, null, null, null, null, false)

    /**
     * A lite location with a null address gets an empty string, because address is non-null here.
     * Account, coordinates and the other optional fields stay null.
     */
    constructor(locationLite: LocationLiteViewModel): this(
        locationLite.id,
        locationLite.name,
        locationLite.address ?: ""
    )

    /**
     * Copies every field from the data model and starts unselected. The Location constructor below
     * does the same for a Location.
     */
    constructor(location: LocationDataModel): this(
        location.id,
        location.name,
        location.account,
        location.address,
        location.latitude,
        location.longitude,
        location.coordinates,
        location.sort,
        location.isDeleted,
        location.color,
        location.radius,
        location.place,
        false
    )

    constructor(location: Location): this(
        location.id,
        location.name,
        location.account,
        location.address,
        location.latitude,
        location.longitude,
        location.coordinates,
        location.sort,
        location.isDeleted,
        location.color,
        location.radius,
        location.place,
        false
    )

    /**
     * Fills in defaults for null fields: deleted becomes false, sort 0, radius 0.0, and color a
     * fixed value parsed from a hex string. For example, a sort of null gives sort 0. The third
     * positional argument is always null.
     */
    fun toDataModel(): LocationDataModel {
        return LocationDataModel(
            id,
            name,
            null,
            address = address,
            latitude = latitude,
            longitude = longitude,
            coordinates = coordinates,
            isDeleted = deleted ?: false,
            sort = sort ?: 0,
            radius = radius ?: 0.0,
            color = color ?: Color.parseColor("#666666"),
            place = place)
    }

    /**
     * Carries only name, address and place. The id and the other fields are left out.
     */
    fun toCreateLocationDataModel(): CreateLocationDataModelRequest {
        return CreateLocationDataModelRequest(
            name, address, place)
    }

    /**
     * Looks only at coordinates, not at the address text. A null or empty array gives false, and
     * any non-empty array gives true.
     */
    fun hasValidAddress(): Boolean {
        return coordinates?.let {
            it.isNotEmpty()
        } ?: false
    }

    // Two locations are equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (other is LocationViewModel) {
            return other.id == id
        }
        return false
    }

    /**
     * Agrees with equals because it uses only the id; an id of 3 hashes to 21. Ids that differ
     * only above the low 32 bits truncate to the same Int and share a hash, but equals still tells
     * them apart.
     */
    override fun hashCode(): Int {
        return id.toInt() * 7
    }

    /**
     * Reads the list at position directly, so a position outside the list throws instead of
     * returning false.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is LocationViewModel
    }

    override val itemId: String
        get() = id.toString()

    override val viewType: Int
        get() = ItemPickerViewTypes.LocationsViewType

    override fun getFilterableLabel(context: Context?): String {
        return name
    }

    override fun getDetailText(context: Context?): String {
        return address
    }

    /**
     * Each nullable primitive is written as a presence int, followed by the value only when one is
     * present. A null latitude writes just 0, while a latitude of 1.5 writes 1 and then 1.5. The
     * deleted field is written as its flag and then 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeParcelable(account, flags)
        parcel.writeString(address)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(latitude!!)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(longitude!!)
        }
        parcel.writeFloatArray(coordinates)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort!!)
        }
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted!!) 1 else 0)
        }
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color!!)
        }
        if (radius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(radius!!)
        }
        parcel.writeParcelable(place, flags)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationViewModel> {
        /**
         * Reads in the same order that writeToParcel writes. Each readInt() == 0 check uses up the
         * presence flag and skips reading the value, so a mismatch with the writer would shift
         * every later field. Name and address are asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): LocationViewModel {
            return LocationViewModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(LocationViewModel::class.java.classLoader),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.createFloatArray(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readParcelable(LocationViewModel::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LocationViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
