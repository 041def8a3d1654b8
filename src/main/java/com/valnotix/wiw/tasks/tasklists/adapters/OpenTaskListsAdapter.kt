/*
 * Supplies the shared task-list adapter with the model's open tasks and their headers, and reloads
 * that open list each time a task change asks for a rebuild.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.tasks.models.CompositeTaskListVM

class OpenTaskListsAdapter(
        context: Context,
        private var model: CompositeTaskListVM,
        recyclerView: RecyclerView
) : BaseTaskListsAdapter(context, model, recyclerView) {

    init {
        tasksPlusHeaders = model.getOpenTasksPlusHeaders()
    }

    override fun rebuildTasksPlusHeaders() {
        tasksPlusHeaders = model.getOpenTasksPlusHeaders()
    }

}
