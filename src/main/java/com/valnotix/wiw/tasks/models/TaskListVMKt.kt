/*
 * Turns the view model back into the domain model, replacing null ids with empty strings and
 * turning the task list into a map keyed by task id.
 */
package com.valnotix.wiw.tasks.models

import com.cynovio.core.model.tasks.TaskListDM
import com.cynovio.core.model.tasks.TaskDM

fun TaskListVM.toTaskListDM(): TaskListDM {
    return TaskListDM(
        accountId = accountId ?: "",
        type = type,
        shiftTemplates = shiftTemplates,
        createdAt = createdAt,
        id = id ?: "",
        name = name,
        tasks = tasks?.map { Pair<String, TaskDM>(it.id ?: "", it.toTaskDM()) }?.toMap()?.toMutableMap() ?: mutableMapOf(),
        updatedAt = updatedAt
    )
}
