package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * The few location fields the v3 API's lite listing sends.
 */
@Serializable
data class LocationLiteDataModel(
    val id: Long,
    val name: String,
    val address: String? = null,
    val deleted: Boolean = false
)
