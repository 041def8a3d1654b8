/*
 * Room row for the "filters" table holding the selected employee, position, site and location ids,
 * tag strings and a modified flag, copied from a SchedulerFilters model.
 */
package com.valnotix.wiw.scheduler.filters

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "filters")
data class SchedulerFiltersEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var employees: List<Long>? = emptyList(),
    var positions: List<Long>? = emptyList(),
    var sites: List<Long>? = emptyList(),
    var locations: List<Long>? = emptyList(),
    var tags: List<String>? = emptyList(),
    var isModified: Boolean = false
) {
    /**
     * The id stays 0, so Room's autoGenerate gives the row a new key on insert.
     */
    constructor(model: SchedulerFilters) : this(
            employees = model.employees,
            positions = model.positions,
            sites = model.sites,
            locations = model.locations,
            tags = model.tags,
            isModified = model.isModified
    )
}
