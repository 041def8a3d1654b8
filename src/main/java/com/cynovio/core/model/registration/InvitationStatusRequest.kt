/*
 * Serializable lookup request holding an optional phone and email, each defaulting to null.
 */
package com.cynovio.core.model.registration

import kotlinx.serialization.Serializable

@Serializable
data class InvitationStatusRequest(
    val phone: String? = null,
    val email: String? = null
)
