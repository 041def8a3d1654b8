/*
 * One error entry in a task-list response, holding a message, a code and an HTTP status as an Int.
 */
package com.cynovio.core.model.tasks

import kotlinx.serialization.Serializable

@Serializable
data class TaskListResponseError(
    val message: String,
    val code: String,
    val httpCode: Int,
)
