/*
 * Serializable request model carrying only a device type, which defaults to android.
 */
package com.cynovio.core.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class WorkChatTokenRequestDM(
    val device: String = "android",
)
