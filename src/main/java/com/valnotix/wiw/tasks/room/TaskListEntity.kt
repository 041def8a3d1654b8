/*
 * Flattens a server task list into one Room row and pairs it with its task rows. The constructor
 * copies the scalar fields and reduces the repeats to one rule and a list of locations.
 * hydrateTaskListWithTasks builds the list row first, then one TaskEntity per task map entry,
 * ordered for display.
 */
package com.valnotix.wiw.tasks.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.tasks.TaskListDM
import com.cynovio.core.model.tasks.TaskListType
import org.joda.time.DateTime

/**
 * A TaskListDM entity for use in the Room database, for when we work with a whole server task list.
 */
@Entity
data class TaskListEntity (
    val accountId: String?,
    val type: TaskListType,
    val shiftTemplates: List<Int>?,
    val createdAt: DateTime?,
    @PrimaryKey
    val id: String,
    val name: String,
    val updatedAt: DateTime?,
    val rrule: String?,
    val locations: List<String>?
) {
    /**
     * A null id is stored as an empty string. A null repeats list leaves rrule and locations null.
     * Only the first rule of the first repeat survives, while locations keeps one id per repeat.
     */
    constructor(dataModel: TaskListDM): this(
            accountId = dataModel.accountId,
            type = dataModel.type,
            shiftTemplates = dataModel.shiftTemplates,
            createdAt = dataModel.createdAt,
            id = dataModel.id ?: "",
            name = dataModel.name,
            updatedAt = dataModel.updatedAt,
            rrule = dataModel.repeats?.firstOrNull()?.recurrenceRuleSet?.firstOrNull(),
            locations = dataModel.repeats?.map { it.locationId }
    )

    companion object {
        @JvmStatic
        fun hydrateTaskListWithTasks(taskListDM: TaskListDM): TaskListWithTasks {
            val taskListEntity = TaskListEntity(taskListDM)

            // Each map key becomes that task's primary key. The sort is stable, so orders 2, 0, 1
            // come out 0, 1, 2, and tasks with equal order keep map iteration order.
            val taskEntities: List<TaskEntity> = taskListDM.tasks.entries.map {
                TaskEntity(taskListDM, it.value, it.key)
            }.sortedBy {
                it.order
            }

            return TaskListWithTasks(taskListEntity, taskEntities)
        }
    }
}
