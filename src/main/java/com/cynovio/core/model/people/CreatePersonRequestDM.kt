package com.cynovio.core.model.people

import kotlinx.serialization.Serializable

/**
 * The person to create for the authenticated login.
 */
@Serializable
data class CreatePersonRequestDM(
    val firstName: String,
    val lastName: String,
    val email: String? = null,
    val phone: String? = null
)
