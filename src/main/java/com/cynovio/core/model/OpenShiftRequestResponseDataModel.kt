package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Response wrapper for a single open shift request.
 *
 * The request object is nested under the "request" key.
 */
@Serializable
data class OpenShiftRequestResponseDataModel(
    val request: OpenShiftRequestDataModel
)
