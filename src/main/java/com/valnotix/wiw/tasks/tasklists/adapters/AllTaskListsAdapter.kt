/*
 * Supplies the shared task-list adapter with the model's full list of tasks and headers, and
 * reloads that same full list each time a task change asks for a rebuild.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.tasks.models.CompositeTaskListVM

class AllTaskListsAdapter(
        context: Context,
        private var model: CompositeTaskListVM,
        recyclerView: RecyclerView
) : BaseTaskListsAdapter(context, model, recyclerView) {

    init {
        tasksPlusHeaders = model.getAllTasksPlusHeaders()
    }

    override fun rebuildTasksPlusHeaders() {
        tasksPlusHeaders = model.getAllTasksPlusHeaders()
    }
}
