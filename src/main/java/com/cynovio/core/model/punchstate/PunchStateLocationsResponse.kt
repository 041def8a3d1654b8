package com.cynovio.core.model.punchstate

import com.cynovio.core.model.LocationDataModel
import kotlinx.serialization.Serializable

/**
 * Locations
 */
@Serializable
data class PunchStateLocationsResponse(
    val locations: List<LocationDataModel>
)
