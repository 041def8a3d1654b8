/*
 * Serializable account-creation request whose snake_case property names become the encoded keys;
 * email and phone may be null but have no defaults.
 */
package com.cynovio.core.model.registration

import kotlinx.serialization.Serializable

@Serializable
data class RegisterNewAccountRequest(
    val first_name: String,
    val last_name: String,
    val email: String?,
    val password: String,
    val password_confirm: String,
    val phone_number: String?
)
