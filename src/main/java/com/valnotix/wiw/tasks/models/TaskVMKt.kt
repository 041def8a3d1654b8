@file:JvmName("TaskVMKt")

package com.valnotix.wiw.tasks.models

import com.cynovio.core.model.tasks.TaskDM
import java.util.UUID

/**
 * Converts a TaskVM object to a TaskDM.
 * @return A TaskDM instance.
 */
fun TaskVM.toTaskDM(): TaskDM {
    // A null id gets a fresh random UUID, so repeated calls give different ids.
    return TaskDM(name, order, id ?: UUID.randomUUID().toString())
}
