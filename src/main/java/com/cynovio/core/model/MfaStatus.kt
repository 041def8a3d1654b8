/*
 * Serializable MFA flags, enabled and required, with an optional type defaulting to null.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class MfaStatus(
    val enabled: Boolean,
    val required: Boolean,
    val type: String? = null
)
