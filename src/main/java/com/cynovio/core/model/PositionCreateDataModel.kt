/*
 * Serializable payload carrying a position name, an optional color and a tips-tracking flag.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name must be supplied; tipsTracking uses the serialized key tips_tracking.
 */
@Serializable
data class PositionCreateDataModel(
    val name: String,
    val color: String? = null,
    @SerialName("tips_tracking")
    val tipsTracking: Boolean = false
)
