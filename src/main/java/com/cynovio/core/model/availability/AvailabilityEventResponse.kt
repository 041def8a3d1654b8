/*
 * The single availability event that the API sends back in an answer.
 */
package com.cynovio.core.model.availability

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityEventResponse(
    val availabilityevent: AvailabilityEventDataModel
)
