/*
 * Supplies the create/update activity presenter and keeps it in the configuration retainer. While
 * the retainer holds an instance, later calls return that same instance instead of building a new
 * one.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.management.TaskCreateUpdateKeys.SAVED_ACTIVITY_PRESENTER
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

class TaskCreateUpdateModule(
        private val configurationRetainer: ConfigurationRetainer,
        private val taskListId: String? = null) {

    fun providesTaskCreateUpdateActivityPresenter(
            user: User,
            repository: TasksRepository,
            locationsRepository: LocationsRepository,
            contextProvider: CoroutineContextProvider): TaskCreateUpdateActivityPresenter {
        // A null item passes this cast as null, but an item of any other type throws
        // ClassCastException.
        val savedInstance: TaskCreateUpdateActivityPresenter? =
                configurationRetainer.getItem(SAVED_ACTIVITY_PRESENTER) as TaskCreateUpdateActivityPresenter?

        if (savedInstance != null) {
            return savedInstance
        }

        val newInstance = TaskCreateUpdateActivityPresenter(user, repository, locationsRepository, contextProvider)
        // The new instance is saved before it is returned, so the next call returns it. Any
        // dependencies passed to later calls are then ignored.
        configurationRetainer.saveItem(SAVED_ACTIVITY_PRESENTER, newInstance)
        return newInstance
    }
}
