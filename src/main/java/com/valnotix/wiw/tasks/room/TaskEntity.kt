package com.valnotix.wiw.tasks.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.tasks.TaskDM
import com.cynovio.core.model.tasks.TaskListDM
import java.util.UUID

/**
 * A TaskDM entity for use in the Room database, that will represent Tasks for a particular task list.
 */
@Entity
data class TaskEntity (
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val order: Int,
    val taskListId: String
) {
    // The map key is used as the task id. A blank task list id falls back to a composite of name, order and list id.
    constructor(taskListDM: TaskListDM, dataModel: TaskDM, key: String): this(key, dataModel.name, dataModel.order,
            if (taskListDM.id.isNotBlank()) taskListDM.id else dataModel.name + "+" + dataModel.order + "+"  + taskListDM.id)
}
