/*
 * Serializable new-password request whose email defaults to null when not given.
 */
package com.cynovio.core.model.login

import kotlinx.serialization.Serializable

@Serializable
data class NewPasswordRequest(
    val password: String,
    val email: String? = null
)
