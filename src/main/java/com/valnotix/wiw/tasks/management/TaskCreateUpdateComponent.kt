/*
 * Declares injection points for the task management, create and update activities.
 */
package com.valnotix.wiw.tasks.management

interface TaskCreateUpdateComponent {
    fun inject(activity: TaskManagementActivity)
    fun inject(activity: TaskCreateActivity)
    fun inject(activity: TaskUpdateActivity)
}
