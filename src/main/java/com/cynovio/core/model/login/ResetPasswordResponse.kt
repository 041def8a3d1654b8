/*
 * Serializable reset-password result whose user and token may be absent, defaulting to null.
 */
package com.cynovio.core.model.login

import com.cynovio.core.model.User
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordResponse(
        var user: User? = null,
        var token: String? = null
)
