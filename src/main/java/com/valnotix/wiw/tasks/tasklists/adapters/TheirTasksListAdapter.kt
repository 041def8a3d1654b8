/*
 * Supplies rows of other users' tasks to BaseTaskListsAdapter. It fills tasksPlusHeaders from
 * model.getTheirTasksPlusHeaders, with null entries removed. The showShiftTasks flag is fixed at
 * construction and is used again on every rebuild.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.tasks.models.CompositeTaskListVM

class TheirTasksListAdapter(
        context: Context,
        model: CompositeTaskListVM,
        private val showShiftTasks: Boolean,
        recyclerView: RecyclerView
) : BaseTaskListsAdapter(context, model, recyclerView) {

    private var model: CompositeTaskListVM = model

    init {
        tasksPlusHeaders = (model.getTheirTasksPlusHeaders(showShiftTasks).filterNotNull())
    }

    override fun rebuildTasksPlusHeaders() {
        tasksPlusHeaders = (model.getTheirTasksPlusHeaders(showShiftTasks).filterNotNull())
    }

}
