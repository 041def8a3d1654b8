/*
 * Room row that stores location and position id lists; an id left at 0 is generated by Room on
 * insert.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "filters")
data class ParticipantFiltersEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "locations")
    val locations: List<Long>?,
    @ColumnInfo(name = "positions")
    val positions: List<Long>?
) {
    /**
     * Builds a row from the model and drops isModified, which has no column.
     */
    constructor(model: ParticipantFilters): this(
        locations = model.locations,
        positions = model.positions
    )
}
