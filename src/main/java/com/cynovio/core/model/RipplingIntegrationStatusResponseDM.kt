/*
 * Decoded integration status reply; when the "integration" key is absent it defaults to null.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RipplingIntegrationStatusResponseDM(
    @SerialName("integration") val integration: Integration? = null
)
