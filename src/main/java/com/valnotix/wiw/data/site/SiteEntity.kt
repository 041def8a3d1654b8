/*
 * Room row for the sites table, with constructors that build it from the core data model or the
 * view model and toSiteVM to convert back. All three conversions copy the same eleven fields by
 * name, so adding a column means updating each of them. Equality and hashing are written by hand
 * because the generated data-class versions would compare the coordinates array by reference.
 */
package com.valnotix.wiw.data.site

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.SiteDataModel

@Entity(tableName = "sites")
data class SiteEntity(
    @NonNull
    @PrimaryKey
    val id: Long,
    val accountId: Long,
    val locationId: Long,
    val name: String,
    val color: String,
    val address: String,
    val latitude: Float?,
    val longitude: Float?,
    val description: String,
    val coordinates: FloatArray?,
    val isDeleted: Boolean
) {
    /**
     * Copies every field one to one from the core model; no defaults or conversions are applied.
     */
    constructor(site: SiteDataModel) : this(
        id = site.id,
        accountId = site.accountId,
        locationId = site.locationId,
        name = site.name,
        color = site.color,
        address = site.address,
        latitude = site.latitude,
        longitude = site.longitude,
        description = site.description,
        coordinates = site.coordinates,
        isDeleted = site.isDeleted
    )

    /**
     * The same one-to-one copy, taking the view model as the source.
     */
    constructor(site: SiteVM) : this(
        id = site.id,
        accountId = site.accountId,
        locationId = site.locationId,
        name = site.name,
        color = site.color,
        address = site.address,
        latitude = site.latitude,
        longitude = site.longitude,
        description = site.description,
        coordinates = site.coordinates,
        isDeleted = site.isDeleted
    )

    /**
     * Named arguments make the different order of address and latitude here harmless.
     */
    fun toSiteVM(): SiteVM =
        SiteVM(
            id = id,
            accountId = accountId,
            locationId = locationId,
            name = name,
            color = color,
            latitude = latitude,
            longitude = longitude,
            address = address,
            description = description,
            coordinates = coordinates,
            isDeleted = isDeleted
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SiteEntity) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (locationId != other.locationId) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (description != other.description) return false
        if (isDeleted != other.isDeleted) return false

        // contentEquals compares element by element and treats two null arrays as equal, where
        // plain != would compare array references.
        if (!coordinates.contentEquals(other.coordinates)) return false

        return true
    }

    /**
     * Uses the same fields as equals so equal entities hash alike; contentHashCode gives 0 for a
     * null array, matching the nullable floats.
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
        result = 31 * result + isDeleted.hashCode()
        return result
    }
}
