package com.cynovio.core.model.tasks

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 *
 * data class representing a task list
 *
 *
 * @param accountId The account ID this task list belongs to
 *
 * @param type The type of task list
 *
 * @param shiftTemplates A list of shift template IDs that are on this task list
 *
 * @param createdAt The time the task list was created
 *
 * @param id The ID of the task list
 *
 * @param name The name of the task list
 *
 * @param tasks A map of all tasks on the task list
 *
 * @param updatedAt The time this task list was last updated
 *
 * @param repeats The repeat modes for this task list, may not always be supplied
 *
 */
@Serializable
data class TaskListDM(
    val accountId: String,
    val type: TaskListType,
    val shiftTemplates: List<Int>?,
    @Serializable(DateTimeSerializer::class)
    val createdAt: DateTime?,
    val id: String,
    val name: String,
    @Serializable(TaskDMSerializer::class)
    val tasks: Map<String, TaskDM>,
    @Serializable(DateTimeSerializer::class)
    val updatedAt: DateTime?,
    val repeats: List<Repeats>? = null
)
