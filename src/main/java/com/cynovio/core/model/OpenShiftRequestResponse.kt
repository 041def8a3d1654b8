package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Response wrapper for a single open shift request.
 * Contains the full request object nested under the "openshiftapprovalrequest" key.
 */
@Serializable
data class OpenShiftRequestResponse(
    val openshiftapprovalrequest: OpenShiftRequestDataModel,
)
