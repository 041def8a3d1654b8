/*
 * Wraps a single position under a "position" key for decoding a response body.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PositionDataModelResponse(
    val position: PositionDataModel
)
