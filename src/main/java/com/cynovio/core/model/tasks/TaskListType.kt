/*
 * Task list type that is serialized as its Int code through EnumAsIntSerializer.
 */
package com.cynovio.core.model.tasks

import com.cynovio.core.util.serializers.EnumAsIntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TaskListType.TaskListTypeSerializer::class)
enum class TaskListType(val type: Int) {
    TEAM(0),
    SHIFT(1);

    companion object {
        /**
         * Any id other than 0 maps to SHIFT, so 5 gives SHIFT.
         */
        fun getTypeForId(id: Int): TaskListType = if (id == 0) TEAM else SHIFT
    }

    /**
     * Decoding uses first, which throws on an Int that matches no type.
     */
    object TaskListTypeSerializer : EnumAsIntSerializer<TaskListType>(
        "TaskListType",
        TaskListType::type,
        { param -> entries.first { it.type == param } }
    )
}
