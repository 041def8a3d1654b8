/*
 * Shows the open tasks, with their headers, in a vertical RecyclerView through
 * OpenTaskListsAdapter, as the bindTasks step that BaseTaskListsFragment.render drives.
 */
package com.valnotix.wiw.tasks.tasklists

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.adapters.OpenTaskListsAdapter

class OpenTaskListsFragment : BaseTaskListsFragment() {

    override fun bindTasks(tasks: CompositeTaskListVM?) {
        // A null model or an empty open-tasks-plus-headers list switches to the no-tasks text.
        // Otherwise each bind gives the recycler a fresh layout manager and adapter.
        if (tasks !=null && tasks.getOpenTasksPlusHeaders().isNotEmpty()) {
            this.tasks = tasks
            binding.noTasksText.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE

            binding.recycler.layoutManager = LinearLayoutManager(context)
            adapter = context?.let {
                OpenTaskListsAdapter(
                    it,
                    tasks,
                    binding.recycler
                )
            }
            binding.recycler.adapter = adapter
        } else {
            showNoData()
        }
    }
}
