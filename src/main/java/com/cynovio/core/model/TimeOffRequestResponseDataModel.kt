package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Response wrapper for time-off requests
 */
@Serializable
data class TimeOffRequestResponseDataModel(
    val request: TimeOffRequestDataModel
)
