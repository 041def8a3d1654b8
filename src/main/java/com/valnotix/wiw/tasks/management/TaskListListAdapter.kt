/*
 * Shows task lists in a RecyclerView and opens TaskUpdateActivity for the tapped row. ListAdapter
 * diffs each submitted list with TaskListDiffCallback. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes that position's TaskListVM to the holder, which sets the name and a
 * click listener.
 */
package com.valnotix.wiw.tasks.management

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.R
import com.valnotix.wiw.tasks.models.TaskListVM
import com.cynovio.core.model.tasks.TaskListType

class TaskListListAdapter :
    ListAdapter<TaskListVM, TaskListListAdapter.TaskListViewHolder>(TaskListDiffCallback()) {

    class TaskListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(taskListVM: TaskListVM) {
            itemView.findViewById<TextView>(R.id.taskListName).text = taskListVM.name
            // The listener is set again on every bind, so it always captures the item this row
            // currently shows.
            itemView.setOnClickListener {
                val builder = TaskUpdateActivity.IntentBuilder(itemView.context)
                    .withTaskListType(TaskListType.getTypeForId(taskListVM.type.type))
                // A null or blank id leaves the task list out of the intent, and only the type is
                // passed on.
                if (!taskListVM.id.isNullOrBlank()) {
                    builder.withTaskList(taskListVM.id!!)
                }
                val intent = builder.build()
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_task_list_fragment, parent, false)
        return TaskListViewHolder(view)
    }

    override fun onBindViewHolder(holder: TaskListViewHolder, position: Int) {
        val taskListVM = getItem(position)
        holder.bindData(taskListVM)
    }

    /**
     * submitList diffs against the current list before applying it, so getItem may still return
     * the old items right after this call.
     */
    fun setItems(items: List<TaskListVM>) {
        submitList(items)
    }
}
