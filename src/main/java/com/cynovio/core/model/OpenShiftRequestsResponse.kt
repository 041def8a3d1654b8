/*
 * Serializable page of open-shift approval requests; when more or page is absent, it decodes as
 * false or 0.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class OpenShiftRequestsResponse(
    val openshiftapprovalrequests: List<OpenShiftRequestDataModel>,
    val more: Boolean = false,
    val page: Int = 0
)
