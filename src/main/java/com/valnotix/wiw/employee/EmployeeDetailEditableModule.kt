/*
 * Supplies the editable employee detail presenter, returning one already held by the configuration
 * retainer when there is one. Otherwise it builds a new presenter from the passed repositories and
 * services and stores it under the same key, so a later call gets back that instance. With a null
 * retainer, both steps are skipped and every call gives a new presenter.
 */
package com.valnotix.wiw.employee

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.integrations.IntegrationsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

class EmployeeDetailEditableModule(private val configurationRetainer: ConfigurationRetainer?) {

  fun providesEmployeeDetailEditablePresenter(
    currentUser: User,
    usersRepository: UsersRepository,
    positionsRepository: PositionsRepository,
    tagsRepository: TagsRepository,
    locationsRepository: LocationsRepository,
    integrationsRepository: IntegrationsRepository,
    featureRouter: FeatureRouter,
    analyticsDispatcher: AnalyticsDispatcher,
    appPreferences: AppPreferences,
    contextProvider: CoroutineContextProvider
  ) : EmployeeDetailEditablePresenter {
    // This lookup key must match the one passed to saveItem below, or the stored presenter is
    // never found.
    val saved = configurationRetainer?.getItem<EmployeeDetailEditablePresenter>(EmployeeDetailEditableKeys.SAVED_EMPLOYEE_DETAIL_EDITABLE_PRESENTER)
    if (saved != null) {
      return saved
    }

    // apply returns the presenter itself after saving it.
    return EmployeeDetailEditablePresenter(currentUser, usersRepository, positionsRepository, tagsRepository, locationsRepository, integrationsRepository, featureRouter, analyticsDispatcher, appPreferences, contextProvider).apply {
      configurationRetainer?.saveItem(EmployeeDetailEditableKeys.SAVED_EMPLOYEE_DETAIL_EDITABLE_PRESENTER, this)
    }
  }

}
