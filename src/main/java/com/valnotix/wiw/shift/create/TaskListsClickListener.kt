/*
 * On tap, opens a searchable, multi-select item picker for shift task lists, with the state's
 * current task lists preselected.
 */
package com.valnotix.wiw.shift.create

import android.view.View

import com.valnotix.wiw.R
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType

import timber.log.Timber

private class TaskListsClickListener(
    val viewState: ShiftCreateUpdateViewStateLegacy.DataState,
    val activity: ShiftCreateUpdateActivityLegacy
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A task list with a null id is mapped to an empty string, so the preselected list holds
        // no nulls.
        val preSelectedIds = viewState.taskLists.map { it.id ?: "" }
        Timber.v("ShiftTasksList ItemPicker selectedIds $preSelectedIds")
        // Request code 7737 marks the returned result as a task list selection.
        activity.startActivityForResult(
            ItemPickerActivity.IntentBuilder(
                activity,
                ItemType.SHIFT_TASK_LIST
            ).title(R.string.shift_task_lists)
                .allowMultiselect(true)
                .withPreselectedItems(preSelectedIds)
                .showSearch()
                .build(),
            7737
        )
    }
}
