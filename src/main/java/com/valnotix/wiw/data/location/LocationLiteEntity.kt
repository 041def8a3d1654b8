/*
 * Stores a reduced location record in the locations_lite table, built from a LocationLiteDataModel
 * and turned into a LocationLiteViewModel for display. Equality and hashing cover all four
 * columns, in declaration order.
 */
package com.valnotix.wiw.data.location

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.cynovio.core.model.LocationLiteDataModel

@Entity(tableName = "locations_lite")
data class LocationLiteEntity(
    @PrimaryKey
    @ColumnInfo(name="id")
    val id: Long,
    @ColumnInfo(name="name")
    val name: String,
    @ColumnInfo(name="address")
    val address: String?,
    @ColumnInfo(name="deleted")
    val deleted: Boolean
) {
    constructor(dataModel: LocationLiteDataModel): this(
        dataModel.id,
        dataModel.name,
        dataModel.address,
        dataModel.deleted
    )

    /**
     * The deleted flag is dropped, and address is passed before name.
     */
    fun toLocationLiteViewModel(): LocationLiteViewModel {
        return LocationLiteViewModel(id, address, name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationLiteEntity) return false

        // Comparison stops at the first field that differs.
        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (deleted != other.deleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null address adds 0 to the running hash instead of throwing.
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + deleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationLiteEntity(id=$id, name=$name, address=$address, deleted=$deleted)"
    }
}
