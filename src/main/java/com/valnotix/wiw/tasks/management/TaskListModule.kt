/*
 * Builds the presenters and the loading use case for the task list screens. Each presenter is
 * first looked up in the ConfigurationRetainer, and a newly created one is saved there, so later
 * calls get the same instance back. With no retainer, every call creates a new presenter. The
 * fragment key adds the fragment type, so each type keeps its own presenter.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.tasks.TaskListType

class TaskListModule(
    private val configurationRetainer: ConfigurationRetainer?,
    private val fragmentType: TaskListType? = null
) {
    fun providesTaskListActivityPresenter(): TaskListActivityPresenter {
        // If the item stored under this key is not a TaskListActivityPresenter, this cast throws.
        val savedPresenter =
            configurationRetainer?.getItem("com.valnotix.wiw.tasks.management.tasklist.activity.saved_presenter") as TaskListActivityPresenter?
        if (savedPresenter != null) {
            return savedPresenter
        }

        val presenter = TaskListActivityPresenter()
        configurationRetainer?.saveItem("com.valnotix.wiw.tasks.management.tasklist.activity.saved_presenter", presenter)
        return presenter
    }

    fun providesTaskListFragmentPresenter(
        taskListLoadingUseCase: TaskListLoadingUseCase,
        contextProvider: CoroutineContextProvider
    ): TaskListFragmentPresenter {
        // With no fragmentType the key ends in "null", so all untyped fragments share one
        // presenter.
        val savedPresenter = configurationRetainer?.getItem(
            "com.valnotix.wiw.tasks.management.tasklist.fragment.saved_presenter" + fragmentType
        ) as TaskListFragmentPresenter?
        if (savedPresenter != null) {
            return savedPresenter
        }

        val presenter = TaskListFragmentPresenter(taskListLoadingUseCase, contextProvider)
        configurationRetainer?.saveItem(
            "com.valnotix.wiw.tasks.management.tasklist.fragment.saved_presenter" + fragmentType,
            presenter
        )
        return presenter
    }

    /**
     * Each call returns a new TaskListLoadingUseCaseImpl, and nothing is retained.
     */
    fun taskListLoadingUseCase(
        tasksRepository: TasksRepository,
        timeToLiveRepository: TimeToLiveRepository
    ): TaskListLoadingUseCase {
        return TaskListLoadingUseCaseImpl(tasksRepository, timeToLiveRepository)
    }
}
