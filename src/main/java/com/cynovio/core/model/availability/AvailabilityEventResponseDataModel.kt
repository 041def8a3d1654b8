/*
 * Serializable wrapper holding one AvailabilityEventDataModel under the serial key
 * availabilityevent.
 */
package com.cynovio.core.model.availability

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityEventResponseDataModel(
    val availabilityevent: AvailabilityEventDataModel
)
