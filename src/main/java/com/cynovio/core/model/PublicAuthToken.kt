/*
 * Wraps one token string in a kotlinx-serializable object.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PublicAuthToken (
    val token: String
)
