/*
 * Opens the edit screen for an existing task list. The nested builder's intent carries the list id
 * and the list type, and marks the screen as not a create. On start, handleExtras reads the type
 * back and hands it to the presenter. The screen adds an edit/delete menu, and its listeners are
 * set up only after the first render.
 */
package com.valnotix.wiw.tasks.management

import android.content.Context
import android.os.Bundle
import android.view.Menu
import com.valnotix.wiw.R
import com.cynovio.core.model.tasks.TaskListType
import timber.log.Timber

class TaskUpdateActivity
    : TaskManagementActivity() {

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<TaskUpdateActivity>(
        context, TaskUpdateActivity::class.java, "androidx.multidex.tasks.createUpdate") {

        fun withTaskList(taskListId: String): IntentBuilder {
            intent.putExtra("androidx.multidex.tasks.createUpdate.key.tasks", taskListId)
            return this
        }

        fun withTaskListType(type: TaskListType): IntentBuilder {
            intent.putExtra("androidx.multidex.tasks.createUpdate.key.type", type)
            // The isCreate flag is written only alongside the type, so an intent built without
            // withTaskListType carries no isCreate extra.
            intent.putExtra("androidx.multidex.tasks.createUpdate.key.isCreate", false)
            return this
        }

    }

    override fun handleExtras(extras: Bundle?) {
        if (extras != null) {
            // When extras are present they must hold the type, because the cast is to a non-null
            // type.
            val type = extras.getSerializable("androidx.multidex.tasks.createUpdate.key.type") as TaskListType
            Timber.d("getting extra type $type")
            presenter.updateType(type)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_task_edit_delete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Listeners are attached only after the first render, so input cannot arrive before the views
    // hold data.
    override fun postInitialRender() {
        initializeListeners()
    }

}
