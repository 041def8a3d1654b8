package com.valnotix.wiw.tasks.management

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.tasks.models.TaskListVM

/**
 * Two rows show the same task list when their ids match; the row is rebound when the view models
 * differ.
 */
class TaskListDiffCallback : DiffUtil.ItemCallback<TaskListVM>() {
    override fun areItemsTheSame(oldItem: TaskListVM, newItem: TaskListVM): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TaskListVM, newItem: TaskListVM): Boolean = oldItem == newItem
}
