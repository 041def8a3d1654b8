/*
 * Holds the scheduler's filter selections as mutable id lists and turns them into a test for each
 * shift. It can be built from a stored SchedulerFiltersEntity, report how many selections it has,
 * and give out filterFunction for callers to run over ShiftViewModel items. Employees, positions,
 * sites and locations are Long ids; tags are String ids.
 */
package com.valnotix.wiw.scheduler.filters

import com.valnotix.wiw.data.shifts.ShiftViewModel

import kotlin.jvm.JvmField

data class SchedulerFilters(
    var employees: ArrayList<Long> = arrayListOf(),
    var positions: ArrayList<Long> = arrayListOf(),
    var sites: ArrayList<Long> = arrayListOf(),
    var locations: ArrayList<Long> = arrayListOf(),
    var tags: ArrayList<String> = arrayListOf(),
    var isModified: Boolean = false
) {

    /**
     * Null entity lists become empty lists. Non-null lists are copied into new ArrayLists, so
     * later edits here never change the entity's lists.
     */
    constructor(entity: SchedulerFiltersEntity) : this(
        entity.employees?.let { ArrayList(it) } ?: arrayListOf(),
        entity.positions?.let { ArrayList(it) } ?: arrayListOf(),
        entity.sites?.let { ArrayList(it) } ?: arrayListOf(),
        entity.locations?.let { ArrayList(it) } ?: arrayListOf(),
        entity.tags?.let { ArrayList(it) } ?: arrayListOf(),
        entity.isModified
        )

    /**
     * Sums the sizes of all five lists. For example, 2 employees and 1 tag give 3.
     */
    val count: Int
        get() = employees.size + positions.size + sites.size + locations.size + tags.size

    val isNotEmpty
        get() = count > 0

    /**
     * Each read builds a new predicate that reads the lists when it is called. An empty list sets
     * no limit; a non-empty list needs a match. For example, with employees [5] and positions [],
     * a shift with any position passes, but a shift with userId 6 fails. A shift passes the tags
     * check if any selected tag is in shift.tagIds. Null tagIds fails whenever tags are set.
     */
    val filterFunction
        get() = fun (shift: ShiftViewModel): Boolean {
            if (employees.isNotEmpty() && employees.none {
                    it.toLong() == shift.userId
                }) return false
            if (positions.isNotEmpty() && positions.none {
                    it.toLong() == shift.positionId
                }) return false
            if (sites.isNotEmpty() && sites.none {
                    it.toLong() == shift.siteId
                }) return false
            if (locations.isNotEmpty() && locations.none {
                    it.toLong() == shift.locationId
                }) return false
            if (tags.isNotEmpty() && tags.none { shift.tagIds?.contains(it) == true }) return false

            return true
        }

    companion object {
        @JvmField
        val KEY = "menu.filters"
    }
}
