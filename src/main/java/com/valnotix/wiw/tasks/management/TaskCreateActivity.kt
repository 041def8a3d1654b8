/*
 * Task-list creation screen built on TaskManagementActivity. Its IntentBuilder puts the list id
 * and the list type into the launch intent, along with a create flag. handleExtras passes the type
 * to the presenter and switches repeating on. The screen also inflates the create menu and does
 * nothing after the initial render.
 */
package com.valnotix.wiw.tasks.management

import android.content.Context
import android.os.Bundle
import android.view.Menu
import com.valnotix.wiw.R
import com.cynovio.core.model.tasks.TaskListType
import timber.log.Timber

class TaskCreateActivity : TaskManagementActivity() {

    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<TaskCreateActivity>(
        context, TaskCreateActivity::class.java, "androidx.multidex.tasks.createUpdate") {

        fun withTaskList(taskListId: String): IntentBuilder {
            intent.putExtra("androidx.multidex.tasks.createUpdate.key.tasks", taskListId)
            return this
        }

        fun withTaskListType(type: TaskListType): IntentBuilder {
            intent.putExtra("androidx.multidex.tasks.createUpdate.key.type", type)
            // Setting a type always marks the intent as a create.
            intent.putExtra("androidx.multidex.tasks.createUpdate.key.isCreate", true)
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_task_create, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun handleExtras(bundle: Bundle?) {
        if (bundle != null) {
            // Precondition: any non-null bundle must carry the type extra that withTaskListType
            // sets.
            val type = bundle.getSerializable("androidx.multidex.tasks.createUpdate.key.type") as TaskListType
            Timber.d("getting extra type $type")
            presenter.updateType(type)
            // New lists start out as repeating.
            presenter.onRepeatsChanged(true)
        }
    }

    override fun postInitialRender() = Unit
}
