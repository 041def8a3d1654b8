/*
 * Serializable wrapper whose single availabilityevents property carries a list of events.
 */
package com.cynovio.core.model.availability

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityEventsResponseDataModel(
	val availabilityevents: List<AvailabilityEventDataModel>
)
