/*
 * The MFA code that the user entered, sent for verification.
 */
package com.cynovio.core.model.mfa

import kotlinx.serialization.Serializable

@Serializable
data class VerifyMfaCodeRequest(
    val code: String
)
