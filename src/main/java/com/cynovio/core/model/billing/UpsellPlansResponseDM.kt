/*
 * Carries a kotlinx-serializable list of plan names as plain strings.
 */
package com.cynovio.core.model.billing

import kotlinx.serialization.Serializable

@Serializable
data class UpsellPlansResponseDM(
    val plans: List<String>,
)
