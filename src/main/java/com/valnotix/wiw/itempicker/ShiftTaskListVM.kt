package com.valnotix.wiw.itempicker

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.tasks.models.TaskListVM
import java.util.UUID

data class ShiftTaskListVM(
        val taskListVM: TaskListVM,
        override var selected: Boolean = false
) : ItemPickerVM {

    /**
     * Without a task list id, a random UUID is generated once per instance, so the value stays
     * the same between calls.
     */
    override val itemId = taskListVM.id ?: UUID.randomUUID().toString()

    /**
     * Matches on class alone, whatever the selected state.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean =
            items[position] is ShiftTaskListVM

    override val viewType: Int
        get() = ItemPickerViewTypes.ShiftTaskListViewType

    override fun getFilterableLabel(context: Context?): String = taskListVM.name

    override fun getDetailText(context: Context?): String? = null

}
