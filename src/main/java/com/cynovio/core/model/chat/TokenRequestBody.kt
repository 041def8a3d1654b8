/*
 * Serializable request body carrying a device type and a notification channel, both with defaults.
 */
package com.cynovio.core.model.chat

import kotlinx.serialization.Serializable

@Serializable
class TokenRequestBody (
    private val device: String = "android",
    private val notifications: String = "fcm"
)
