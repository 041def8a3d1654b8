package com.cynovio.core.model.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's WorkChat notification choices: push alerts and in-app notifications.
 */
@Serializable
data class WorkChatUserSettingsRequestBody(
    @SerialName("alerts") val alerts: Boolean,
    @SerialName("in_app") val inApp: Boolean
)
