/*
 * Serializable response holding a single request, lists of requests, messages and users, plus more
 * and page values; every field has a default, so missing JSON keys decode to null, empty, false or
 * zero.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestsResponse(
    val request: TimeOffRequestDataModel? = null,
    val requests: List<TimeOffRequestDataModel> = emptyList(),
    val messages: List<Message> = emptyList(),
    val users: List<User> = emptyList(),
    val more: Boolean = false,
    val page: Int = 0,
)
