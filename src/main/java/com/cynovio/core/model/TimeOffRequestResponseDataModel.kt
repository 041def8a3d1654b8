package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * Response wrapper for time-off requests, with the request's messages and users where the answer has them
 */
@Serializable
data class TimeOffRequestResponseDataModel(
    val request: TimeOffRequestDataModel,
    val messages: List<Message> = emptyList(),
    val users: List<User> = emptyList()
)
