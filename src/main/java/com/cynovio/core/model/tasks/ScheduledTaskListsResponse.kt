/*
 * Holds the scheduled task lists read from the JSON "data" field.
 */
package com.cynovio.core.model.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledTaskListsResponse(@SerialName("data") var scheduledTaskLists: List<ScheduledTaskListDM> = mutableListOf())
