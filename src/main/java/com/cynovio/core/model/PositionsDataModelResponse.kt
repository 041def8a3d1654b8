/*
 * Serializable wrapper for positions; unlike PositionList, decoding requires the positions field.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PositionsDataModelResponse(
    val positions: List<PositionDataModel>
)
