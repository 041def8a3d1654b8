/*
 * Serializable record of a position's nullable id, name, optional color and tips-tracking flag,
 * which defaults to false.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PositionUpdateDataModel(
    val id: Long?,
    val name: String,
    val color: String? = null,
    @SerialName("tips_tracking")
    val tipsTracking: Boolean = false
)
