/*
 * Loads team or shift task lists from TasksRepository and turns the result into a flow of view
 * states. The flow is cold, so each collection runs the whole sequence again. It may emit an
 * initial loading state, then fetches and sorts the lists by name. It then emits one of three
 * states: data, empty or error.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.models.TaskListVM
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class TaskListLoadingUseCaseImpl(
    val tasksRepository: TasksRepository,
    private val timeToLiveRepository: TimeToLiveRepository
) : TaskListLoadingUseCase {

    override fun loadTasks(
        taskListType: TaskListType,
        initialLoad: Boolean,
        forceRefresh: Boolean
    ): Flow<ViewState> = flow {
        // With initialLoad false, the first emission is the result itself.
        if (initialLoad) {
            Timber.d("emitting initial loading state")
            emit(ViewState.LoadingState.InitialLoadingState)
        }
        // A failure in the fetch or in the sort ends in onFailure. The sort ignores case, so
        // "beta", "Alpha" becomes "Alpha", "beta".
        runCatching {
            when (taskListType) {
                TaskListType.TEAM -> tasksRepository.listTeamTasks(forceRefresh)

                TaskListType.SHIFT -> tasksRepository.listShiftTasks(forceRefresh)
            }
        }
            .mapCatching { taskLists -> taskLists.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }) }
            .onSuccess { fragmentDataState ->
                if (fragmentDataState.isNotEmpty()) {
                    emit(FragmentDataState(fragmentDataState))
                } else {
                    emit(EmptyFragmentDataState)
                }
            }
            .onFailure { e ->
                Timber.e(e, "Error fetching task lists")
                emit(ViewState.ErrorState(e))
            }
    }
}
