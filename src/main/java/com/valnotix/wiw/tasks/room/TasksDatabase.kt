/*
 * Room database holding the task list and task tables at schema version 1, with TasksDao.
 */
package com.valnotix.wiw.tasks.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(TaskListEntity::class, TaskEntity::class), version = 1)
abstract class TasksDatabase : RoomDatabase() {
    abstract fun tasksDao(): TasksDao
}
