/*
 * Room table row that stores request filter selections as nullable lists of Long ids plus a
 * modified flag, and can be built from a RequestFilters model.
 */
package com.valnotix.wiw.requests.filtering

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert; each list defaults to empty rather than null.
 */
@Entity(tableName = "requestFilters")
data class RequestFiltersEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val schedules: List<Long>? = emptyList(),
    val timeOffStatus: List<Long>? = emptyList(),
    val timeOffTypes: List<Long>? = emptyList(),
    val users: List<Long>? = emptyList(),
    val shiftStatus: List<Long>? = emptyList(),
    val shiftTypes: List<Long>? = emptyList(),
    val openShiftStatus: List<Long>? = emptyList(),
    val isModified: Boolean = false
) {
    /**
     * Copies the model's lists and flag, so id stays 0.
     */
    constructor(model: RequestFilters) : this(
        schedules = model.schedules,
        timeOffStatus = model.timeOffStatus,
        timeOffTypes = model.timeOffTypes,
        users = model.users,
        shiftStatus = model.shiftStatus,
        shiftTypes = model.shiftTypes,
        openShiftStatus = model.openShiftStatus,
        isModified = model.isModified
    )
}
