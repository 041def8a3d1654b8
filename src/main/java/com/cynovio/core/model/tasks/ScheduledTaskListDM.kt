/*
 * Holds one scheduled task list record as a kotlinx-serializable data class: account, location and
 * list ids, timestamps, due date, optional shift and the scheduled tasks keyed by string.
 */
package com.cynovio.core.model.tasks

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only taskList and type lack defaults, so callers must pass them and decoding fails when they are
 * absent; the other fields fall back to empty strings, null or an empty map.
 */
@Serializable
data class ScheduledTaskListDM(
    var accountId: String = "",
    @Serializable(with = DateTimeSerializer::class) var createdAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class) var updatedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class) var dueDate: DateTime? = null,
    var id: String = "",
    var locationId: String = "",
    @Serializable(with = ScheduledTaskSerializer::class) var scheduledTasks: Map<String, ScheduledTask> = mutableMapOf(),
    var taskList: TaskListDM,
    var shiftId: Long? = null,
    var type: TaskListType
)
