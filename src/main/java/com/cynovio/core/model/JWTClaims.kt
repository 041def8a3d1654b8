/*
 * Holds token claim fields, each nullable and null by default when not supplied.
 */
package com.cynovio.core.model

data class JWTClaims(
    val app: Int? = null,
    val iat: Long? = null,
    val login: String? = null,
    val pid: String? = null
)
