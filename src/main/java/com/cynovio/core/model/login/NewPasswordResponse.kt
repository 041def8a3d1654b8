/*
 * Serializable result pairing a required success flag with a required token string.
 */
package com.cynovio.core.model.login

import kotlinx.serialization.Serializable

@Serializable
data class NewPasswordResponse(
    val success: Boolean,
    val token: String
)
