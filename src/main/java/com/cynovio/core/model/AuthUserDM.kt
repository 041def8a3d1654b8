/*
 * Pairs a token string with a numeric user id, serializable through kotlinx.serialization.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthUserDM(
    val token: String,
    val userId: Long
)
