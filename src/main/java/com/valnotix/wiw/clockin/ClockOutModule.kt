/*
 * Builds the clock-out presenter, returning the one held by the configuration retainer when there
 * is one, so a single instance can outlive configuration changes. Otherwise it constructs a new
 * presenter from the passed repositories, account, user and helpers, and stores it under a fixed
 * key. Later calls that find the stored item return it as is. If something of another type sits
 * under that key, the cast throws.
 */
package com.valnotix.wiw.clockin

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ClockOutModule(
    val configurationRetainer: ConfigurationRetainer,
) {

    /**
     * The arguments are used only when nothing is retained. A retained presenter keeps the
     * dependencies it was first built with, even if a different account or user is passed now.
     */
    fun providesPresenter(
        punchStateRepository: PunchStateRepository,
        shiftsRepository: ShiftsRepository,
        timesRepository: TimesRepository,
        usersRepository: UsersRepository,
        appPreferences: AppPreferences,
        account: Account,
        currentUser: User,
        locationProvider: LocationProvider,
        mercuryLogger: MercuryLogger,
        analyticsDispatcher: AnalyticsDispatcher,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider,
    ): ClockOutPresenter {
        // Reuse the presenter retained across configuration changes, if any.
        return configurationRetainer.getItem(TAG_CLOCK_OUT_PRESENTER) as ClockOutPresenter? ?: ClockOutPresenter(
            punchStateRepository, shiftsRepository, timesRepository, usersRepository,
            appPreferences, account, currentUser, locationProvider, mercuryLogger,
            analyticsDispatcher, featureRouter, coroutineContextProvider
        ).apply {
            // Saving inside apply stores the new instance before it is returned, so the next
            // lookup under this key can find it.
            configurationRetainer.saveItem(TAG_CLOCK_OUT_PRESENTER, this)
        }
    }

    companion object {
        // Constants.
        private const val TAG_CLOCK_OUT_PRESENTER = "com.valnotix.wiw.clockin.clockout.presenter"
    }
}
