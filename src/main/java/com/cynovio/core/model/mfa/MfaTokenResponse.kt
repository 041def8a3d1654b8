package com.cynovio.core.model.mfa

import kotlinx.serialization.Serializable

/**
 * The login token given once an MFA code has been accepted.
 */
@Serializable
data class MfaTokenResponse(
    val token: String
)
