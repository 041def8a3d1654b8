/*
 * Shows task lists grouped for assignment. The flattened list of location headers and task list
 * items is built once from the composite model, and each entry is drawn by whichever of two
 * delegates claims it. showHeaders is only passed through to the location header delegate.
 */
package com.valnotix.wiw.tasks.assign.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.tasks.models.CompositeTaskListVM

/**
 * Adapter for UI displaying Lists with Tasks
 */
class AssignTasksAdapter(var context: Context,
						 var model: CompositeTaskListVM,
						 showHeaders: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	private val delegateManager = AdapterDelegatesManager<List<Any>>()

	private var data: List<Any> = listOf()

	init
	{
		// Built only once here, so later changes to the model are not shown unless a new adapter
		// is created.
		data = model.buildScheduledTaskListsList()

		delegateManager.addDelegate(TaskListLocationAdapterDelegate(this.context, showHeaders))
		delegateManager.addDelegate(TaskListItemAdapterDelegate(this.context))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		delegateManager.onCreateViewHolder(parent, viewType)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
		delegateManager.onBindViewHolder(data, position, holder)


	override fun getItemViewType(position: Int) =
		delegateManager.getItemViewType(data, position)

	override fun getItemCount() = data.size
}
