/*
 * Shared base for the task-list tab fragments: it inflates one layout with a swipe-refresh view, a
 * recycler and a no-tasks text. render turns a TabbedTaskListViewState into the refresh spinner
 * plus a call to the subclass's bindTasks, and a swipe is passed on to the hosting
 * TabbedTaskListActivity's onSwipe. binding is set only in onCreateView, so render, showLoading,
 * showNoData and notifyDatasetChanged need the view to be created first.
 */
package com.valnotix.wiw.tasks.tasklists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.databinding.FragmentTaskListsBinding
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.adapters.BaseTaskListsAdapter

abstract class BaseTaskListsFragment: Fragment() {
    protected var tasks: CompositeTaskListVM? = null
    protected lateinit var binding: FragmentTaskListsBinding
    protected var adapter: BaseTaskListsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskListsBinding.inflate(inflater, container, false)
        binding.swipe.setOnRefreshListener { (activity as? TabbedTaskListActivity)?.onSwipe() }
        return binding.root
    }

    fun render(viewState: TabbedTaskListViewState) {
        showLoading(viewState.isLoading)
        // A null model leaves the current list as it is, and only the spinner is updated.
        viewState.model?.let { bindTasks(it) }
    }

    fun showLoading(loading: Boolean) {
        binding.swipe.isRefreshing = loading
    }

    abstract fun bindTasks(tasks: CompositeTaskListVM?)

    protected fun showNoData() {
        binding.noTasksText.visibility = View.VISIBLE
        binding.recycler.visibility = View.GONE
    }

    fun notifyDatasetChanged() = adapter?.notifyDataSetChanged()
}
