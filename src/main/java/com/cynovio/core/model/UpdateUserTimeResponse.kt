package com.cynovio.core.model

import kotlinx.serialization.Serializable

/**
 * The time entry as saved by a create or update.
 */
@Serializable
data class UpdateUserTimeResponse(
    val time: UserTime
)
