package com.cynovio.core.model.login

import com.cynovio.core.model.PersonDM
import kotlinx.serialization.Serializable

/**
 * Data Model for the response of login
 *
 * @param person object of type PersonDM
 * @param token the token returned with the login response, may be null
 */
@Serializable
data class LoginResponseDM(
    val person: PersonDM,
    val token: String?
)
