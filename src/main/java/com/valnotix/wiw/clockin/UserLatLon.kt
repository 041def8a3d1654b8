/*
 * Serializable latitude, longitude and accuracy values, all stored as Floats.
 */
package com.valnotix.wiw.clockin

import android.location.Location

import kotlinx.serialization.Serializable

@Serializable
data class UserLatLon(val latitude: Float, val longitude: Float, val accuracy: Float) {

    /**
     * Narrows the Location's Double coordinates to Float, losing some precision; the accuracy is
     * already a Float.
     */
    constructor(location: Location) : this(
        location.latitude.toFloat(), location.longitude.toFloat(), location.accuracy
    )

}
