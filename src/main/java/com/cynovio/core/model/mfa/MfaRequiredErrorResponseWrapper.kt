/*
 * Pairs an MFA-required error payload with the accompanying list of API errors.
 */
package com.cynovio.core.model.mfa

import com.cynovio.core.model.ApiErrorV2

data class MfaRequiredErrorResponseWrapper(
    val data: MfaRequiredErrorResponse,
    val errors: List<ApiErrorV2>
)
