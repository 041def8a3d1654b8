/*
 * Task list tab that reads a shift-tasks flag from the hosting activity's presenter each time its
 * view is created. It then uses that flag both to decide whether the model has anything to show
 * and to build its adapter. If there is content, the model goes into a vertical recycler;
 * otherwise the base fragment's empty state is shown.
 */
package com.valnotix.wiw.tasks.tasklists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.adapters.TheirTasksListAdapter

class TheirTaskListFragment : BaseTaskListsFragment() {

    /**
     * Stays false when the host is not a TabbedTaskListActivity.
     */
    private var showShiftTasks: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? TabbedTaskListActivity)?.apply {
            // Read before the base view is created, so a recreated view picks up the presenter's
            // current setting.
            showShiftTasks = presenter.isShiftTasksEnabled
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun bindTasks(tasks: CompositeTaskListVM?) {
        // Emptiness is checked on the same flag-dependent list the adapter shows, not on
        // totalTaskCount as the team tab does.
        if (tasks != null && !tasks.getTheirTasksPlusHeaders(showShiftTasks).isEmpty()) {
            this.tasks = tasks
            binding.noTasksText.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            binding.recycler.layoutManager = LinearLayoutManager(context)
            // The adapter is null when the fragment has no context.
            this.adapter = (context?.let {
                TheirTasksListAdapter(it, tasks, showShiftTasks, binding.recycler)
            })

            binding.recycler.adapter = this.adapter
        } else {
            showNoData()
        }
    }
}
