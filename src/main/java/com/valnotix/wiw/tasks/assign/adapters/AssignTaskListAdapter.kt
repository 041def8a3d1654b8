/*
 * Shows the tasks of one task list through two adapter delegates, one for completed tasks and one
 * for unfinished ones, which share one change listener. The task list is copied from the model
 * once, at construction. When a delegate reports a change, the adapter redraws that same copy and
 * posts RefreshTasksEvent on RxBus2 so the data is reloaded elsewhere.
 */
package com.valnotix.wiw.tasks.assign.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.tasks.RefreshTasksEvent
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM

class AssignTaskListAdapter(val context: Context,
							val model: ScheduledTaskListVM,
							val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	private val delegateManager = AdapterDelegatesManager<List<Any>>()

	/**
	 * A snapshot of the model's task values, taken in map iteration order. It is never rebuilt
	 * inside this adapter.
	 */
	private val data: List<ScheduledTaskVM> = model.tasks.values.toList()

	init
	{
		val taskChangedListener = object: TaskChangedListener {
			override fun onTaskChanged(taskListId: String) {
				// Skip the refresh while RecyclerView is computing its layout
				if (!recyclerView.isComputingLayout) {
					notifyDataSetChanged()
				}
				//reload data
				RxBus2.send(RefreshTasksEvent())
			}
		}

		// The manager asks each delegate in the order added whether it handles an item, and the
		// first match wins.
		delegateManager.addDelegate(AssignableTaskCompletedAdapterDelegate(context, model,
                taskChangedListener))
		delegateManager.addDelegate(AssignableTaskUnfinishedItemAdapterDelegate(context,
            model, taskChangedListener))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		delegateManager.onCreateViewHolder(parent, viewType)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
		delegateManager.onBindViewHolder(data, position, holder)


	override fun getItemViewType(position: Int) =
		delegateManager.getItemViewType(data, position)

	override fun getItemCount() = data.size

	interface TaskChangedListener {
		fun onTaskChanged(taskListId: String)
	}
}
