/*
 * Serializable reply with one required boolean field, "strong", decoded by kotlinx.serialization.
 */
package com.cynovio.core.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PasswordCheckResponse(
    val strong: Boolean
)
