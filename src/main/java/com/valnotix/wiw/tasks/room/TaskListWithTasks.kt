package com.valnotix.wiw.tasks.room

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A relation for mapping a Task List with all of its Tasks.
 */
data class TaskListWithTasks (
        @Embedded val taskList: TaskListEntity,
        @Relation(
                parentColumn = "id",
                entityColumn = "taskListId"
        )
        val tasks: List<TaskEntity>
)
