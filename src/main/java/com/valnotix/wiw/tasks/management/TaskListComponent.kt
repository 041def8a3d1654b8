/*
 * Declares injection targets for the task list fragment and the task lists activity.
 */
package com.valnotix.wiw.tasks.management

interface TaskListComponent {
    fun inject(fragment: TaskListFragment)
    fun inject(activity: TaskListsActivity)
}
