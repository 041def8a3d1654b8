/*
 * Room DAO for task lists and their tasks. Reads marked @Transaction load each list row together
 * with its TaskEntity rows through the TaskListWithTasks relation. insertTasksWithTasks writes the
 * tasks, then the list row. deleteAll clears only the list table.
 */
package com.valnotix.wiw.tasks.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class TasksDao {
    /*
    TASK LISTS
     */
    @Transaction
    @Query("SELECT * FROM TaskListEntity")
    abstract fun getTaskListWithTasks(): List<TaskListWithTasks>

    @Transaction
    @Query("SELECT * FROM TaskListEntity WHERE id LIKE :id")
    abstract fun getTaskListWithTasksById(id: String) : TaskListWithTasks

    @Transaction
    @Query("SELECT * FROM TaskListEntity WHERE id LIKE :id")
    abstract suspend fun getTaskListById(id: String) : TaskListEntity

    @Transaction
    @Query("SELECT * FROM TaskListEntity")
    abstract suspend fun getAllTaskLists(): List<TaskListEntity>

    /**
     * With Room's default conflict strategy, inserting a list whose id already exists throws.
     */
    @Insert
    abstract fun insert(tasksLists: List<TaskListEntity>): Unit

    @Insert
    abstract fun insert(shift: TaskListEntity): Unit

    // deleteAll leaves task rows behind, so a refresh replaces them rather than failing on their ids
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(task: TaskEntity): Unit


    /**
     * Insert a new task list object.
     */
    fun insertTasksWithTasks(tasksWithTasks: TaskListWithTasks) {
        // Each task is rebound to the parent list's id, so the relation's taskListId column
        // matches the list row whatever value the task came in with.
        val tasks = tasksWithTasks.tasks.map { task -> task.copy(taskListId = tasksWithTasks.taskList.id) }

        // A list with no tasks writes nothing, not even its own row.
        if (tasks.isNotEmpty()) {
            // This method has no @Transaction, so a failure partway keeps the rows already
            // inserted.
            tasks.forEach { task -> insert(task) }
            insert(tasksWithTasks.taskList)
        }
    }

    // Deletions

    @Transaction
    @Delete
    abstract fun delete(shift: TaskListEntity)

    @Transaction
    @Query("DELETE FROM TaskListEntity WHERE id LIKE :taskListId")
    abstract fun delete(taskListId: String)

    @Transaction
    @Query("DELETE FROM TaskListEntity")
    abstract fun deleteAll()
}
