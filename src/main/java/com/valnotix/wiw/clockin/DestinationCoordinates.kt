/*
 * Serializable pair of optional points with mutable fields; either may be null.
 */
package com.valnotix.wiw.clockin

import kotlinx.serialization.Serializable

@Serializable
data class DestinationCoordinates(
    var schedule: DestinationLatLon?,
    var site: DestinationLatLon?
)
