package com.cynovio.core.model.availability

import kotlinx.serialization.Serializable

/**
 * An updated event, or for a recurring one the events the change split it into.
 */
@Serializable
data class AvailabilityUpdateResponse(
    val availabilityevent: AvailabilityEventDataModel? = null,
    val availabilityevents: List<AvailabilityEventDataModel> = emptyList()
)
