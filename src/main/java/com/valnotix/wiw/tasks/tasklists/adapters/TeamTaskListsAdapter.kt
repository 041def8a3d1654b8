/*
 * Supplies team task rows to BaseTaskListsAdapter. It fills tasksPlusHeaders from
 * model.getTeamTasksPlusHeaders with null entries removed, both at construction and whenever
 * rebuildTasksPlusHeaders is called.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.tasks.models.CompositeTaskListVM

class TeamTaskListsAdapter(
    context: Context,
    model: CompositeTaskListVM,
    recyclerView: RecyclerView,
) : BaseTaskListsAdapter(context, model, recyclerView) {

    private var model: CompositeTaskListVM = model

    init {
        tasksPlusHeaders = (model.getTeamTasksPlusHeaders().filterNotNull())
    }

    override fun rebuildTasksPlusHeaders() {
        tasksPlusHeaders = (model.getTeamTasksPlusHeaders().filterNotNull())
    }

}
