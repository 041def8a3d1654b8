/*
 * Team tab that binds a composite task model into a vertical recycler with a team adapter when the
 * model holds tasks, and otherwise shows the base fragment's empty state.
 */
package com.valnotix.wiw.tasks.tasklists

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.adapters.TeamTaskListsAdapter

class TeamTaskListsFragment : BaseTaskListsFragment() {
    override fun bindTasks(tasks: CompositeTaskListVM?) {
        // A non-null model whose totalTaskCount is 0 is treated like null.
        if (tasks != null && tasks.totalTaskCount > 0) {
            this.tasks = tasks
            binding.noTasksText.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            binding.recycler.layoutManager = LinearLayoutManager(context)
            // Null when the fragment has no context.
            this.adapter = (context?.let { TeamTaskListsAdapter(it, tasks, binding.recycler) })

            binding.recycler.adapter = this.adapter
        } else run {
            showNoData()
        }
    }
}
