package com.cynovio.core.model.clair

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The on-demand pay state of the current user.
 */
@Serializable
data class ClairUserData(
    @SerialName("available_credit_line") val availableCreditLine: Double = 0.0,
    @SerialName("earned_wage_advance_enabled") val earnedWageAdvanceEnabled: Boolean = false,
    @SerialName("requires_attention") val requiresAttention: Boolean = false,
    @SerialName("sign_up_submitted") val signUpSubmitted: Boolean = false,
    @SerialName("widget_url") val widgetUrl: String? = null
)
