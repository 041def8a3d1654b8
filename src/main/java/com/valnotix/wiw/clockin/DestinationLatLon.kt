/*
 * Serializable point whose latitude and longitude are each a nullable Float.
 */
package com.valnotix.wiw.clockin

import kotlinx.serialization.Serializable

@Serializable
data class DestinationLatLon(
    val latitude: Float?,
    val longitude: Float?
)
