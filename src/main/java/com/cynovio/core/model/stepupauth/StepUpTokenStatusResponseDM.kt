/*
 * Holds method strings and Scope items; neither list has a default, so decoding needs both keys.
 */
package com.cynovio.core.model.stepupauth

import kotlinx.serialization.Serializable

@Serializable
data class StepUpTokenStatusResponseDM(
    val methods: List<String>,
    val scopes: List<Scope>
)
