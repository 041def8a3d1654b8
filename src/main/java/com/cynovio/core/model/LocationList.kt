package com.cynovio.core.model

import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationList (
    @SerialName("locations")
    val locationsList: List<LocationDataModel>? = null,
    @SerialName("location")
    val singleLocation: LocationDataModel? = null
) {
    /**
     * Both getters share this cache, so whichever runs first fixes its contents for every later
     * call.
     */
    private var locationMap : Map<Long, LocationDataModel>? = null

    fun getLocations(): Map<Long, LocationDataModel> {
        if (locationMap == null) {
            locationMap = HashMap()
            // A duplicate id keeps the last entry, and a null list leaves the map empty.
            locationsList?.forEach {
                (locationMap as java.util.HashMap<Long, LocationDataModel>)[it.id] = it
            }
        }
        return locationMap!!
    }

    fun getSingleLocationMap(): Map<Long, LocationDataModel> {
        if (locationMap == null) {
            locationMap = HashMap()
            singleLocation?.let {
                (locationMap as java.util.HashMap<Long, LocationDataModel>)[it.id] = it
            }
        }
        return locationMap!!
    }
}
