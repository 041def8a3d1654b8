/*
 * Serializable pair of an optional login and user, each null when absent from input.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class JoinWorkplaceResponse(
    val login: Login? = null,
    val user: User? = null
)
