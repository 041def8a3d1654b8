package com.cynovio.core.model

/**
 * The header part of a login token (JWT).
 */
data class JOSEHeader(
    val alg: String? = null,
    val typ: String? = null,
    val kid: String? = null
)
