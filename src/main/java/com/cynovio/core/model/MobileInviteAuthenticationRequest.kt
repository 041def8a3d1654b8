/*
 * Serializable request body that pairs an invite token with its invite type.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileInviteAuthenticationRequest(
    val token: String,
    val type: InviteType
)
