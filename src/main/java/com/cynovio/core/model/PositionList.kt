/*
 * Serializable holder of positions that decodes a missing positions field as an empty list.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PositionList(
    val positions: List<PositionDataModel> = emptyList()
)
