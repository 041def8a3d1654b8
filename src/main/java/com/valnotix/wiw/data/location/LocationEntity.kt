/*
 * Stores one location as a Room row in the locations table and converts between the core
 * LocationDataModel and the app's LocationViewModel. The secondary constructor turns a data model
 * into a row, and toLocationVM turns a row into a view model. equals, hashCode and toString treat
 * the coordinates FloatArray by its content, where data class defaults would use the array's
 * identity.
 */
package com.valnotix.wiw.data.location

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.model.LocationDataModel

@Entity(tableName = "locations")
data class LocationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name="name")
    val name: String,
    @ColumnInfo(name="color")
    val color: Int,
    @ColumnInfo(name="address")
    val address: String,
    @ColumnInfo(name="latitude")
    val latitude: Float?,
    @ColumnInfo(name="longitude")
    val longitude: Float?,
    @ColumnInfo(name="coordinates")
    val coordinates: FloatArray? = null,
    @ColumnInfo(name="is_deleted")
    val isDeleted: Boolean?,
    @ColumnInfo(name="radius")
    val radius: Double?,
    @ColumnInfo(name="sort")
    val sort: Int
) {
    constructor(location: LocationDataModel): this(
        location.id,
        location.name,
        location.color,
        location.address,
        location.latitude,
        location.longitude,
        location.coordinates,
        location.isDeleted,
        location.radius,
        location.sort
    )

    /**
     * The view model's argument order differs from the column order: sort comes before isDeleted
     * and color. Any reordering of either constructor has to be matched here.
     */
    fun toLocationVM(): LocationViewModel {
        return LocationViewModel(
            id,
            name,
            null,
            address,
            latitude,
            longitude,
            coordinates,
            sort,
            isDeleted,
            color,
            radius,
            null
        )
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LocationEntity -> false
            // Every scalar column must match before coordinates are compared.
            id != other.id || name != other.name || color != other.color || address != other.address ||
                latitude != other.latitude || longitude != other.longitude || isDeleted != other.isDeleted ||
                radius != other.radius || sort != other.sort -> false
            // Two null coordinate arrays count as equal here, but a null array and an empty array
            // do not.
            !coordinates.contentEquals(other.coordinates) -> false
            else -> true
        }
    }

    /**
     * Hashes only coordinates, by content; equals compares them by content too, so equal
     * entities share a hash.
     */
    override fun hashCode(): Int {
        return coordinates.contentHashCode()
    }

    override fun toString(): String {
        // Coordinates print as their elements, for example [1.0, 2.0], or as null when absent.
        return "LocationEntity(id=$id, name=$name, color=$color, address=$address, " +
                "latitude=$latitude, longitude=$longitude, coordinates=${coordinates.contentToString()}, " +
                "isDeleted=$isDeleted, radius=$radius, sort=$sort)"
    }
}
