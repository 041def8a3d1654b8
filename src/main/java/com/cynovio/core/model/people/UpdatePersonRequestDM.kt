package com.cynovio.core.model.people

import kotlinx.serialization.Serializable

/**
 * Changes to the authenticated person; fields left null stay as they are.
 */
@Serializable
data class UpdatePersonRequestDM(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null
)
