/*
 * Serializable wrapper whose single availabilityevent property carries exactly one event.
 */
package com.cynovio.core.model.availability

import kotlinx.serialization.Serializable

@Serializable
data class CreateAvailabilityResponseDataModel(
	val availabilityevent: AvailabilityEventDataModel
)
