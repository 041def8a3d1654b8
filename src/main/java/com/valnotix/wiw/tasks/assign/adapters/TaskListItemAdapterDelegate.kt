/*
 * Shows each scheduled task list as a RecyclerView row with its name and a completion figure.
 * Tapping the row opens AssignableTaskListActivity for that list. The result is expected back
 * under REQUEST_UPDATED_TASKS.
 */
package com.valnotix.wiw.tasks.assign.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.databinding.ViewTaskListsItemBinding
import com.valnotix.wiw.tasks.taskCompletedPercentage
import com.valnotix.wiw.tasks.assign.AssignableTaskListActivity
import com.valnotix.wiw.tasks.assign.REQUEST_UPDATED_TASKS
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM

/**
 * The context inflates rows and is cast to Activity on tap, so a non-Activity context fails only
 * when a row is clicked.
 */
class TaskListItemAdapterDelegate(var context: Context) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Matches every ScheduledTaskListVM, whatever its counts.
        return items.get(position) is ScheduledTaskListVM
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(items: List<Any>,
                                  position: Int,
                                  holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {
        val vm = items.get(position) as ScheduledTaskListVM
        val viewHolder = holder as TaskListItemViewHolder

        viewHolder.binding.taskListName.text = vm.name

        // The completion figure is computed by taskCompletedPercentage from the list's completed
        // and total task counts.
        val completed = taskCompletedPercentage(vm.completedTaskCount,
            vm.totalTaskCount)
        viewHolder.binding.taskListCompleted.setText(completed)

        // The context must be an Activity. The result comes back with REQUEST_UPDATED_TASKS.
        viewHolder.binding.rootTaskItems.setOnClickListener {
            // Builds the intent with the tapped list's view model and the two fixed string
            // arguments.
            val intent =
                AssignableTaskListActivity.AssignableTaskListIntent(context, "taskLists", "taskListsRow").taskList(vm).build()
            (context as Activity).startActivityForResult(intent, REQUEST_UPDATED_TASKS)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ViewTaskListsItemBinding.inflate(inflater, parent, false)
        val holder = TaskListItemViewHolder(binding)
        // Rows are made non-recyclable, as in the unfinished-task delegate.
        holder.setIsRecyclable(false)

        return holder
    }

    class TaskListItemViewHolder(var itemBinding: ViewTaskListsItemBinding) : RecyclerView.ViewHolder(
            itemBinding.root) {
        var binding: ViewTaskListsItemBinding = itemBinding
    }
}
