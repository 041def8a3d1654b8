/*
 * Supplies the schedule list presenter, reusing one already saved in the configuration retainer
 * under SAVED_PRESENTER when there is one. Otherwise it builds a new presenter from the given
 * dependencies and saves it, so later calls with the same retainer get that same instance.
 */
package com.valnotix.wiw.schedules.list

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ScheduleListModule(
  val configurationRetainer: ConfigurationRetainer?
) {
  fun providesLocationListPresenter(
    locationsRepository: LocationsRepository,
    currentUser: User,
    account: Account,
    featureRouter: FeatureRouter,
    analyticsDispatcher: AnalyticsDispatcher,
    contextProvider: CoroutineContextProvider
  ): ScheduleListPresenter {
    var presenter: ScheduleListPresenter? = null
    configurationRetainer?.let {
      // A stored item of another type makes this cast throw, while a missing item leaves presenter
      // null.
      presenter = it.getItem(ScheduleListKeys.SAVED_PRESENTER) as ScheduleListPresenter?
    }
    if (presenter != null) return presenter!!

    presenter = ScheduleListPresenter(
        locationsRepository,
        currentUser,
        account,
        featureRouter,
        analyticsDispatcher,
        contextProvider
    )
    // Without a retainer nothing is saved, so every call builds a fresh presenter.
    configurationRetainer?.saveItem(ScheduleListKeys.SAVED_PRESENTER, presenter!!)
    return presenter!!
  }
}
