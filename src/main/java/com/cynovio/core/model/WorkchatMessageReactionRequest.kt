/*
 * Serializable request body carrying one reaction string, which is required when decoding because
 * it has no default.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkchatMessageReactionRequest(
    val reaction: String
)
