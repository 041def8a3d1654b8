/*
 * Wraps the availability events; a missing key decodes as an empty list, never null.
 */
package com.cynovio.core.model

import com.cynovio.core.model.availability.AvailabilityEventDataModel
import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityEventList(
    val availabilityevents: List<AvailabilityEventDataModel> = emptyList()
)
