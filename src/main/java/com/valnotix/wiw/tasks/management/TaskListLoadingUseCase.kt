/*
 * Contract for loading one task list type as a flow of ViewState. initialLoad decides whether a
 * loading state comes first, and forceRefresh is passed to the fetch.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.tasks.models.TaskListVM
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.flow.Flow

interface TaskListLoadingUseCase {
    fun loadTasks(
        taskListType: TaskListType,
        initialLoad: Boolean = true,
        forceRefresh: Boolean = false,
    ): Flow<ViewState>
}
