/*
 * Carries one token string, serialized by kotlinx.serialization under the JSON key token.
 */
package com.cynovio.core.model.stepupauth

import kotlinx.serialization.Serializable

@Serializable
data class StepUpTokenResponseDM(
    val token: String
)
