/*
 * Builds the ClockInPresenter and keeps one instance in the ConfigurationRetainer under
 * SAVED_PRESENTER, so later calls get the retained presenter instead of a new one. On a miss it
 * creates the presenter from the injected dependencies and saves it before returning it.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ClockInModule(val configurationRetainer: ConfigurationRetainer) {

    fun providesPresenter(
        punchStateRepository: PunchStateRepository,
        usersRepository: UsersRepository,
        account: Account,
        currentUser: User,
        locationProvider: LocationProvider,
        mercuryLogger: MercuryLogger,
        analyticsDispatcher: AnalyticsDispatcher,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider,

        ): ClockInPresenter {
        // The cast is to a nullable type, so a missing item yields null, but an item of another
        // type throws ClassCastException.
        val presenter: ClockInPresenter? =
            configurationRetainer.getItem(ClockInKeys.SAVED_PRESENTER) as ClockInPresenter?

        return presenter ?: let {
            ClockInPresenter(
                punchStateRepository, usersRepository, account, currentUser, locationProvider, mercuryLogger, analyticsDispatcher,
                appPreferences, featureRouter, coroutineContextProvider
            ).also {
                // Once saved, later calls return this instance and ignore the dependencies passed
                // to them.
                configurationRetainer.saveItem(ClockInKeys.SAVED_PRESENTER, it)
            }
        }
    }

}
