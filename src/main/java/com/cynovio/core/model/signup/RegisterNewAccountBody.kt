package com.cynovio.core.model.signup

import kotlinx.serialization.Serializable

/**
 * A new login to register.
 */
@Serializable
data class RegisterNewAccountBody(
    val first_name: String,
    val last_name: String,
    val email: String?,
    val password: String,
    val password_confirm: String,
    val phone_number: String? = null
)
