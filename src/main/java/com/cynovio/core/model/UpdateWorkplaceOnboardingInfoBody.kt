/*
 * Serializable request body pairing an industry id with string-keyed motivation text; snake_case
 * property names serve directly as JSON keys.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateWorkplaceOnboardingInfoBody(
    val industry_id: Long,
    val motivations: HashMap<String, String>
)
