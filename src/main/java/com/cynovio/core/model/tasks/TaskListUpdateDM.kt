/*
 * Serializable payload for updating a task list: its name and type, plus optional shift templates,
 * repeats and tasks keyed by string.
 */
package com.cynovio.core.model.tasks

import kotlinx.serialization.Serializable

/**
 * When decoding, name and type must be present; a missing tasks field becomes an empty map, while
 * missing shiftTemplates or repeats become null.
 */
@Serializable
data class TaskListUpdateDM(
    val name : String,
    val shiftTemplates: List<Int>? = null,
    val repeats: List<Repeats>? = null,
    val tasks: Map<String, TaskDM>? = mapOf(),
    val type: TaskListType
)
