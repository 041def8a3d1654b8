/*
 * Implemented by the activity; the presenter passes each new state to render.
 */
package com.valnotix.wiw.tasks.assign

interface AssignTasksView {
    fun render(state: AssignTasksViewState)
}
