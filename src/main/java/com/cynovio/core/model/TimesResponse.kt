/*
 * Holds one timesheet payload: times plus the users, positions, sites, shifts, locations and
 * punches they relate to, each defaulting to empty. The getters index those lists by id for direct
 * lookup.
 */
package com.cynovio.core.model

import android.os.Parcelable
import android.util.ArrayMap
import com.cynovio.core.model.punches.PunchDM
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Timesheet wrapper for list of time objects
 */
@Parcelize
@Serializable
data class TimesResponse(
        val times: List<UserTime> = listOf(),
        val users: List<User> = listOf(),
        val positions: List<PositionDataModel> = listOf(),
        val sites: List<SiteDataModel> = listOf(),
        val shifts: List<ShiftDataModel> = listOf(),
        val locations: List<LocationDataModel> = listOf(),
        val punches: List<PunchDM> = listOf()
) : Parcelable {

    /**
     * Builds a new map on every call, so callers doing repeated lookups should keep the result.
     */
    fun getTimePunchMap() : Map<Long, PunchDM> {
        val map = ArrayMap<Long, PunchDM>()
        // A duplicate id keeps the later punch, e.g. two punches with id 5 leave one entry holding
        // the second.
        punches.forEach{ punch -> map[punch.id] = punch }
        return map
    }

    /**
     * The location, position, site and shift getters follow the same last-wins rule.
     */
    fun getLocationMap() : Map<Long, LocationDataModel> {
        val map = ArrayMap<Long, LocationDataModel>()
        locations.forEach{ map[it.id] = it }
        return map
    }

    fun getPositionMap() : Map<Long, PositionDataModel> {
        val map = ArrayMap<Long, PositionDataModel>()
        positions.forEach{ map[it.id] = it }
        return map
    }

    fun getSiteMap() : Map<Long, SiteDataModel> {
        val map = ArrayMap<Long, SiteDataModel>()
        sites.forEach{ map[it.id] = it }
        return map
    }

    fun getShiftMap() : Map<Long, ShiftDataModel> {
        val map = ArrayMap<Long, ShiftDataModel>()
        shifts.forEach{ map[it.id] = it }
        return map
    }
}
