/*
 * Answer listing locations; the locations key has no default, so it must be present.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationsDataModelResponse(
    val locations: List<LocationDataModel>
)
