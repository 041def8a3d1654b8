/*
 * Serializable response model holding one required token string, which has no default.
 */
package com.cynovio.core.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class WorkChatTokenResponseDM(
    val token: String
)
