@file:JvmName("TasksDatabaseKt")

package com.valnotix.wiw.tasks.room

import com.valnotix.wiw.tasks.models.TaskListVM

/**
 * Returns a View Model design pattern object for use between the data and UI layers of the application.
 * @return TaskListVM object representing a Task List and its Tasks.
 */
fun TaskListWithTasks.toTaskListVM(): TaskListVM {
    // Delegates to the TaskListVM constructor that takes the whole relation.
    return TaskListVM(this)
}
