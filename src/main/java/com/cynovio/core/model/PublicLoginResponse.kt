/*
 * Serializable response that nests its token as a PublicAuthToken object, not a bare string.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PublicLoginResponse (
    val token: PublicAuthToken
)
