/*
 * Serializable holder for one token string, encoded under the key token.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginTokenResponse(
    val token: String
)
