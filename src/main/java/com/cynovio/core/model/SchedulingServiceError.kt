/*
 * Decodes an "errors" list of ApiErrorV2 into an Exception that callers can throw.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SchedulingServiceError(val errors: List<ApiErrorV2>) : Exception()
