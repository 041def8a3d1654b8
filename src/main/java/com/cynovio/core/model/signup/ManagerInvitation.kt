package com.cynovio.core.model.signup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A manager to invite into the account.
 */
@Serializable
data class ManagerInvitation(
    val email: String,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null
)
