package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * A device registered for push notifications.
 */
@Serializable
data class Device(
    val id: Long,
    val token: String,
    val type: String? = null
)
