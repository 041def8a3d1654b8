/*
 * Lists every task in a CompositeTaskListVM in a vertical RecyclerView through
 * AllTaskListsAdapter, as the bindTasks step that BaseTaskListsFragment.render calls.
 */
package com.valnotix.wiw.tasks.tasklists

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.adapters.AllTaskListsAdapter

class AllTaskListsFragment : BaseTaskListsFragment() {
    override fun bindTasks(tasks: CompositeTaskListVM?) {
        // Emptiness is judged by totalTaskCount, so a null model or one with zero tasks shows the
        // no-tasks text instead of the recycler.
        if (tasks !=null && tasks.totalTaskCount > 0) {
            this.tasks = tasks
            binding.noTasksText.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            binding.recycler.layoutManager = LinearLayoutManager(context)
            adapter = context?.let {
                AllTaskListsAdapter(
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
