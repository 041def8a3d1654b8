/*
 * Loads shift tasks, keeps those whose ids were selected, and writes them into the given state on
 * the main context.
 */
package com.valnotix.wiw.shift.create

import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ShiftCreateUpdatePresenter.loadSelectedTasks(
    tasksId: List<String>,
    state: ShiftCreateUpdateViewState.DataState
) {
    Timber.v("fetching tasks for ids $tasksId")
    // Ids with no matching task are skipped, and repeated ids add nothing.
    val tasks = tasksRepository.listShiftTasks(true).filter { it.id in tasksId }

    withContext(contextProvider.main) {
        Timber.d("found tasks $tasks for ids $tasksId")
        updateState(
            state.copy(
                taskLists = tasks
            )
        )
    }
}
