/*
 * Loads shift task lists, wraps each one in ShiftTaskListVM and sorts them by name without regard
 * to case.
 */
package com.valnotix.wiw.itempicker

import com.valnotix.wiw.tasks.TasksRepository

class ShiftTaskListItemPickerRepository(private val tasksRepository: TasksRepository) :
    ItemPickerRepository {

    override suspend fun getItems(
        query: ItemPickerQueryVM?,
        forceRefresh: Boolean
    ): List<ItemPickerVM> {
        // forceRefresh is passed through; query is not used.
        return tasksRepository.listShiftTasks(forceRefresh).map { ShiftTaskListVM(it) }
            .sortedBy { it.taskListVM.name.lowercase() }
    }
}
