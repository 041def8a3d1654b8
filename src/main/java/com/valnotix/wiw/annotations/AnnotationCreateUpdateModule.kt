/*
 * Supplies the create/update presenter from the configuration retainer when that retainer already
 * holds one, so repeated calls get the same instance. Otherwise it builds a new presenter from the
 * given dependencies and stores it under SAVED_PRESENTER for later calls.
 */
package com.valnotix.wiw.annotations

import com.valnotix.wiw.data.annotations.AnnotationsRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

class AnnotationCreateUpdateModule(private val configurationRetainer: ConfigurationRetainer?) {
    fun providesAnnotationsCreateUpdatePresenter(
        annotationsRepository: AnnotationsRepository,
        locationsRepository: LocationsRepository, currentUser: User, contextProvider: CoroutineContextProvider): AnnotationCreateUpdatePresenter {
        val savedItem =
            configurationRetainer?.getItem<AnnotationCreateUpdatePresenter>(
                AnnotationCreateUpdateKeys.SAVED_PRESENTER)
        // With a null retainer, nothing is looked up or saved, so every call builds a fresh
        // presenter.
        if (savedItem != null) {
            return savedItem
        }

        val presenter = AnnotationCreateUpdatePresenter(annotationsRepository, locationsRepository, currentUser, contextProvider)
        configurationRetainer?.saveItem(AnnotationCreateUpdateKeys.SAVED_PRESENTER, presenter)

        return presenter
    }
}
