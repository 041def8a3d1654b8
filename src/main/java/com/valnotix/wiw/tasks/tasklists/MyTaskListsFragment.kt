/*
 * Shows the user's own tasks, with headers, in a vertical RecyclerView through MyTaskListsAdapter.
 * Whether shift tasks are included is read once from the hosting TabbedTaskListActivity's
 * presenter in onCreateView, before the base class inflates the layout. The same flag then drives
 * both the empty check and the adapter.
 */
package com.valnotix.wiw.tasks.tasklists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.adapters.MyTaskListsAdapter

class MyTaskListsFragment : BaseTaskListsFragment() {
    /**
     * Stays false when the host is not a TabbedTaskListActivity.
     */
    private var showShiftTasks = false
    override fun bindTasks(tasks: CompositeTaskListVM?) {
        // The empty test checks the same headers-included list that the adapter will display.
        if (tasks !=null && tasks.getMyTasksPlusHeaders(showShiftTasks).isNotEmpty()) {
            this.tasks = tasks
            binding.noTasksText.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE

            binding.recycler.layoutManager = LinearLayoutManager(context)
            adapter = context?.let {
                MyTaskListsAdapter(
                    it,
                    tasks,
                    showShiftTasks,
                    binding.recycler
                )
            }
            binding.recycler.adapter = adapter
        } else {
            showNoData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? TabbedTaskListActivity)?.let { showShiftTasks = it.presenter.isShiftTasksEnabled }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
