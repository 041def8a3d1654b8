package com.cynovio.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model exposed containing parameters associated with creating a new user.
 *
 * @property firstName The firstname of the user to create.
 * @property lastName The lastname of the user to create.
 * @property email (Optional) The email of the user to create.
 * @property phone (Optional) The phone number of the user to create.
 * @property invite Whether or not the user should be sent an invite (if email or phone is specified)
 */
@Serializable
data class NewUserDM(
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    val email: String? = null,
    @SerialName("phone_number") val phone: String? = null,
    val invite: Boolean = false,
)
