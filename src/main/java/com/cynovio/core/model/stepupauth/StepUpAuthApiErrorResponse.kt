/*
 * Decodes a step-up auth error body into its list of errors.
 */
package com.cynovio.core.model.stepupauth

import kotlinx.serialization.Serializable

@Serializable
data class StepUpAuthApiErrorResponse(
    val errors: List<StepUpAuthApiError>,
)
