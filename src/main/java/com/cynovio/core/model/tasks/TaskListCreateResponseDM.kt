/*
 * Serializable result of creating a task list, holding the created list plus optional errors and
 * untyped metadata.
 */
package com.cynovio.core.model.tasks

import com.cynovio.core.util.serializers.AnySerializer
import kotlinx.serialization.Serializable

/**
 * Because meta is typed Any and decoded through AnySerializer, readers must check its runtime type
 * before using it.
 */
@Serializable
data class TaskListCreateResponseDM(
    val data: TaskListDM,
    val errors: TaskListResponseError? = null,
    @Serializable(with = AnySerializer::class)
    val meta: Any? = null,
)
