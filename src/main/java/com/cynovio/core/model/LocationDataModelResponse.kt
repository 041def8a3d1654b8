/*
 * Wraps one LocationDataModel under a "location" key for serialization.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationDataModelResponse(
    val location: LocationDataModel
)
