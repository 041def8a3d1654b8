/*
 * Room row for the shift_chains table, keyed by key, built field for field from a
 * ShiftchainDataModel.
 */
package com.valnotix.wiw.data.shifts

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.ShiftchainDataModel
import org.joda.time.DateTime

@Entity(tableName = "shift_chains")
data class ShiftchainEntity(
    @PrimaryKey val key: String,
    val rrule: String? = null,
    val until: DateTime,
    val week: Int,
    val weekdays: Int? = null,
    val timezone_id: String? = null,
    val count: Int
) {
    /**
     * Copies all seven fields unchanged, and nullable ones keep their nulls.
     */
    constructor(dm: ShiftchainDataModel) : this(
        dm.key,
        dm.rrule,
        dm.until,
        dm.week,
        dm.weekdays,
        dm.timezone_id,
        dm.count
    )
}
