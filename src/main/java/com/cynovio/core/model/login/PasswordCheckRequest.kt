/*
 * Serializable wrapper holding one required password string, encoded under key "password".
 */
package com.cynovio.core.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PasswordCheckRequest(
    val password: String
)
