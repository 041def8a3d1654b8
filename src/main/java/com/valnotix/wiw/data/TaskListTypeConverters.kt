/*
 * Room converters that store a TaskListType as its integer type code and map a stored code back
 * through TaskListType.getTypeForId.
 */
package com.valnotix.wiw.data

import androidx.room.TypeConverter
import com.cynovio.core.model.tasks.TaskListType

class TaskListTypeConverters {

    @TypeConverter
    fun fromTaskType(taskListType: TaskListType): Int {
        return taskListType.type
    }

    @TypeConverter
    fun toTaskType(i: Int): TaskListType {
        return TaskListType.getTypeForId(i)
    }
}
