/*
 * Carries the task lists in data; errors and meta may be absent and default to null, and meta of
 * any shape goes through AnySerializer.
 */
package com.cynovio.core.model.tasks

import com.cynovio.core.util.serializers.AnySerializer
import kotlinx.serialization.Serializable

@Serializable
data class TaskListResponseDM(
    val data: List<TaskListDM>,
    val errors: List<TaskListResponseError>? = null,
    @Serializable(with = AnySerializer::class)
    val meta: Any? = null,
)
