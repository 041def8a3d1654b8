/*
 * Function returning a task list's name as a CharSequence.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.tasks.models.TaskListVM

object TaskNameSelector : (TaskListVM) -> CharSequence {
    override fun invoke(it: TaskListVM): CharSequence = it.name
}
