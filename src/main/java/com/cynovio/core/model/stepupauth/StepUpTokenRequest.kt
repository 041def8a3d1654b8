/*
 * Step-up token request body; each field is optional.
 */
package com.cynovio.core.model.stepupauth

import kotlinx.serialization.Serializable

@Serializable
data class StepUpTokenRequest(
    val code: String? = null,
    val password: String? = null,
    val scopes: List<String>? = listOf(SCOPE_SECURE_ACCESS),
)
