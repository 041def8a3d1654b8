package com.cynovio.core.model.tasks

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Class representing a request to create a scheduled task list
 * tied to a specific shift at a location.
 */
@Serializable
data class CreateScheduledTaskListRequest(
    /**
     * The ID of the task list
     */
    val taskListId: String,
    
    /**
     * The ID of the account this task list belongs to
     */
    val accountId: String,
    
    /**
     * The ID of the location this task list is for
     */
    val locationId: String,
    
    /**
     * The ID of the shift this task list is tied to
     */
    val shiftId: String,

    /**
     * The due date of the task list
     */
    @Serializable(with = DateTimeSerializer::class)
    val dueDate: DateTime
)
