/*
 * Pairs the numeric response code with the updated task, which may be absent.
 */
package com.valnotix.wiw.tasks

import com.cynovio.core.model.tasks.ScheduledTask

data class UpdateTaskResponse(val responseCode: Int, val response: ScheduledTask?)
