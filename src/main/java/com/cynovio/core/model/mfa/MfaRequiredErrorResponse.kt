package com.cynovio.core.model.mfa

/**
 * The data of a login refused until an MFA code is given: the token to send with that code.
 */
data class MfaRequiredErrorResponse(
    val mfaToken: String
)
