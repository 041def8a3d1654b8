package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The users whose availability a large account lists, sent in the body instead of the query.
 */
@Serializable
data class AvailabilityUserIdsRequestBody(
    @SerialName("user_ids") val userIds: List<Long>
)
