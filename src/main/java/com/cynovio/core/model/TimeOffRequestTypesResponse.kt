/*
 * Declares a serializable response whose request types are read from the "request-types" key.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeOffRequestTypesResponse(
    @SerialName("request-types")
    val requestTypes: List<TimeOffRequestTypeDataModel>
)
