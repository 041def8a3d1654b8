package com.cynovio.core.model.auth.google

import kotlinx.serialization.Serializable

/**
 * Request model for Google SSO authentication.
 */
@Serializable
data class GoogleSsoRequest(
    val code: String,
    val mobile: Boolean = true,
)
