/*
 * Callbacks the presenter uses to render states and return results.
 */
package com.valnotix.wiw.tasks.assign

interface AssignTaskDetailView {
    fun render(state: AssignTaskDetailViewState)
    fun unassignTask(taskId: String)
    fun assignTask(taskId: String, shiftId: Long)
}
