/*
 * Serializable request body for creating a task list: only name and type must be given; omitted
 * tasks default to an empty list, other lists to null.
 */
package com.cynovio.core.model.tasks

import kotlinx.serialization.Serializable

@Serializable
data class TaskListCreateDM(
    val name: String,
    val shiftTemplates: List<Int>? = null,
    val repeats: List<Repeats>? = null,
    val tasks: List<TaskDM>? = emptyList(),
    val type: TaskListType,
)
