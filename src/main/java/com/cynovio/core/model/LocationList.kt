/*
 * Deserializes either a "locations" array or a single "location" object, and turns each into a map
 * keyed by id that is built on first request and then reused.
 */
package com.cynovio.core.model

import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LocationList (
    @SerialName("locations")
    val locationsList: List<LocationDataModel>? = null,
    @SerialName("location")
    val singleLocation: LocationDataModel? = null
) {
    /**
     * Cache for getLocations, filled on its first call and reused for every later call.
     */
    private var locationMap : Map<Long, LocationDataModel>? = null

    /**
     * Marked transient so the cached map is left out of serialization.
     */
    @Transient
    private var singleLocationMap : Map<Long, LocationDataModel>? = null

    fun getLocations(): Map<Long, LocationDataModel> {
        if (locationMap == null) {
            locationMap = HashMap()
            // A null list leaves the map empty, and entries sharing an id keep only the last one
            // in list order.
            locationsList?.forEach {
                (locationMap as java.util.HashMap<Long, LocationDataModel>)[it.id] = it
            }
        }
        return locationMap!!
    }

    fun getSingleLocationMap(): Map<Long, LocationDataModel> {
        if (singleLocationMap == null) {
            singleLocationMap = HashMap()
            // Holds at most one entry, or none when singleLocation is null.
            singleLocation?.let {
                (singleLocationMap as java.util.HashMap<Long, LocationDataModel>)[it.id] = it
            }
        }
        return singleLocationMap!!
    }
}
