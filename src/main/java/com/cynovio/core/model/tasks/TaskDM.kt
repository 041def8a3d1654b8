/*
 * Serializable task record with a name, an integer order and an id.
 */
package com.cynovio.core.model.tasks

import kotlinx.serialization.Serializable

@Serializable
data class TaskDM(
    val name: String,
    val order: Int,
    val id: String,
)
