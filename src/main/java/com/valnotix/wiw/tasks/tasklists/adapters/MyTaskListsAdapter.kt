/*
 * Shows the model's own-task items and headers, passing showShiftTasks to the model on the first
 * load and on every rebuild. Null entries are dropped so the delegates never receive a null item.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.tasks.models.CompositeTaskListVM

class MyTaskListsAdapter(
        context: Context,
        private var model: CompositeTaskListVM,
        private val showShiftTasks: Boolean,
        recyclerView: RecyclerView
) : BaseTaskListsAdapter(context, model, recyclerView) {

    init {
        tasksPlusHeaders = model.getMyTasksPlusHeaders(showShiftTasks).filterNotNull()
    }

    override fun rebuildTasksPlusHeaders() {
        tasksPlusHeaders = model.getMyTasksPlusHeaders(showShiftTasks).filterNotNull()
    }

}
