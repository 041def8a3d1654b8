/*
 * Serializable response that wraps a single Device under the JSON key "device".
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceResponse(
        val device: Device
)
