/*
 * The e-mail and password sent to log in.
 */
package com.cynovio.core.model.login

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestDM(
    val email: String,
    val password: String
)
