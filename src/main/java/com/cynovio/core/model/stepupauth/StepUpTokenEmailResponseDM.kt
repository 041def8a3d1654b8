/*
 * Serializable reply giving remaining attempts and how many minutes a code stays valid.
 */
package com.cynovio.core.model.stepupauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepUpTokenEmailResponseDM(
    @SerialName(value = "attempts-remaining")
    val attemptsRemaining: Int,
    @SerialName(value = "code-valid-minutes")
    val codeValidMinutes: Int,
)
