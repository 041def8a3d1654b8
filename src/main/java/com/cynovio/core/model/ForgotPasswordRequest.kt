/*
 * Body naming the email for which a password reset is asked.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val email: String
)
