/*
 * Serializable request carrying a required type and recaptchaToken; phone is optional and defaults
 * to null.
 */
package com.cynovio.core.model.mfa

import kotlinx.serialization.Serializable

@Serializable
data class MfaSetupRequestDM(
    val type: String,
    val phone: String? = null,
    val recaptchaToken: String
)
