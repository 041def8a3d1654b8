/*
 * Serializable payload holding one optional shift id, null when omitted.
 */
package com.cynovio.core.model.tasks

import kotlinx.serialization.Serializable

@Serializable
data class ScheduledTaskAssignRequest(
    val shiftId: String? = null
)
