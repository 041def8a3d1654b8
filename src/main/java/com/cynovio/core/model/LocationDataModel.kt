/*
 * Models a saved location with a name, an address, optional coordinates, a radius and a place,
 * serializable through kotlinx.serialization with isDeleted mapped to "is_deleted" and color
 * marked DoNotSerialize. It also implements Parcelable by hand: writeToParcel and the nested
 * Creator must write and read the fields in the same order. equals and hashCode are overridden so
 * that the FloatArray coordinates compare by content.
 */
package com.cynovio.core.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.gson.DoNotSerialize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationDataModel(
  val id: Long,
  val name: String,
  val account: Account? = null,
  @DoNotSerialize
  val color: Int = Color.parseColor("#666666"),
  val address: String,
  val latitude: Float? = null,
  val longitude: Float? = null,
  val coordinates: FloatArray? = null,
  @SerialName("is_deleted")
  val isDeleted: Boolean? = null,
  val sort: Int,
  val radius: Double? = null,
  val place: GooglePlaceDataModel? = null
) : Parcelable {

  /**
   * Converts to the older Location type; coordinates is not passed along.
   */
  @Suppress("DEPRECATION")
  @Deprecated("Only use for backward compatibility")
  fun toLegacyLocation() = Location(
    id,
    name,
    account,
    color,
    address,
    latitude,
    longitude,
    isDeleted,
    sort,
    radius,
    place
  )

  override fun describeContents(): Int = 0

  /**
   * Each nullable number is written as an int presence flag followed by its value only when
   * present, for example latitude 1.5f becomes int 1 then float 1.5, and null becomes only int 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(name)
    dest.writeParcelable(account, flags)
    dest.writeInt(color)
    dest.writeString(address)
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
    dest.writeFloatArray(coordinates)
    if (isDeleted == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The Boolean is stored as an int, 1 for true and 0 for false, after its presence flag.
      dest.writeInt(if (isDeleted) 1 else 0)
    }
    dest.writeInt(sort)
    if (radius == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(radius)
    }
    dest.writeParcelable(place, flags)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationDataModel) return false
    if (id != other.id || name != other.name || account != other.account || color != other.color ||
      address != other.address || latitude != other.latitude || longitude != other.longitude ||
      isDeleted != other.isDeleted || sort != other.sort || radius != other.radius || place != other.place
    ) return false
    // The generated data class equality would compare the array by reference, so the contents are
    // compared here instead.
    if (!coordinates.contentEquals(other.coordinates)) return false
    return true
  }

  override fun hashCode(): Int {
    val fieldsHash = listOf(id, name, account, color, address, latitude, longitude, isDeleted, sort, radius, place)
      .hashCode()
    // Adds the array's content hash, so models that are equal by content also get equal hash
    // codes.
    return 31 * fieldsHash + coordinates.contentHashCode()
  }

  class Creator : Parcelable.Creator<LocationDataModel> {
    override fun createFromParcel(parcel: Parcel): LocationDataModel {
      // Reads the values in exactly the order writeToParcel wrote them, using the same presence
      // flags.
      return LocationDataModel(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        account = parcel.readParcelable(LocationDataModel::class.java.classLoader),
        color = parcel.readInt(),
        address = parcel.readString()!!,
        latitude = if (parcel.readInt() == 0) null else parcel.readFloat(),
        longitude = if (parcel.readInt() == 0) null else parcel.readFloat(),
        coordinates = parcel.createFloatArray(),
        isDeleted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        sort = parcel.readInt(),
        radius = if (parcel.readInt() == 0) null else parcel.readDouble(),
        place = parcel.readParcelable(LocationDataModel::class.java.classLoader)
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<LocationDataModel>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LocationDataModel> = Creator()
  }
}
