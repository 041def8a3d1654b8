/*
 * Event carrying a task list model, which holders can reassign.
 */
package com.valnotix.wiw.tasks.tasklists

import com.valnotix.wiw.tasks.models.CompositeTaskListVM

data class TasksChangedEvent(var model: CompositeTaskListVM)
