/*
 * Serializable registration result: "login" must be present, while a missing "user" key decodes as
 * null.
 */
package com.cynovio.core.model.registration

import com.cynovio.core.model.Login
import com.cynovio.core.model.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Open class with open properties, so subclasses can override login and user.
 */
@Serializable
open class RegistrationResponseDM(
    @SerialName("login") open val login: Login,
    @SerialName("user") open val user: User? = null
)
