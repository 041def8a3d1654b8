/*
 * Serializable person record; token defaults to null when absent, while mfa is nullable but has no
 * default value.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonDM(
    val email: String,
    val firstName: String,
    val lastName: String,
    val id: String,
    val phone: String,
    val token: String? = null,
    val mfa: MfaStatus?,
)
