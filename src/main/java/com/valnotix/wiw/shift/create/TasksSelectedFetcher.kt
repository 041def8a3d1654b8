/*
 * Loads shift tasks from the repository and keeps those whose id is in the requested list. It then
 * switches to the main context and passes the presenter a copy of the captured state with
 * taskLists replaced.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewStateLegacy.DataState

import kotlinx.coroutines.withContext

import timber.log.Timber

private class TasksSelectedFetcher(
    private val tasksId: List<String>,
    private val presenter: ShiftCreateUpdatePresenterLegacy,
    private val state: DataState
) {
    suspend fun fetch() {
        Timber.v("fetching tasks for ids $tasksId")
        // The repository call runs on the caller's context. updateState receives a copy of the
        // snapshot given at construction, not the presenter's latest state.
        val tasks = presenter.tasksRepository.listShiftTasks(true).filter {
            tasksId.contains(it.id)
        }
        withContext(presenter.contextProvider.main) {
            Timber.d("found tasks $tasks for ids $tasksId")
            presenter.updateState(
                state.copy(
                    taskLists = tasks
                )
            )
        }
    }
}
