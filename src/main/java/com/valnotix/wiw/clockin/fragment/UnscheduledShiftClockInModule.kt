/*
 * Supplies the unscheduled-shift clock-in presenter and keeps one instance alive across
 * configuration changes when a ConfigurationRetainer is given. providesPresenter first asks the
 * retainer for the item under SAVED_PRESENTER. If it finds one, it returns that instance.
 * Otherwise it builds a new presenter from the passed dependencies and stores it under the same
 * key. Without a retainer, each call builds a fresh presenter.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.clockin.ClockInOutRepository
import com.valnotix.wiw.clockin.ClockInUtils
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInKeys.SAVED_PRESENTER
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * When configurationRetainer is null, the ?. calls skip both the lookup and the save.
 */
class UnscheduledShiftClockInModule(private val configurationRetainer: ConfigurationRetainer? = null) {
    fun providesPresenter(clockInOutRepository: ClockInOutRepository,
                          punchStateRepository: PunchStateRepository,
					      usersRepository: UsersRepository,
					      currentUser: User,
					      account: Account,
					      appPreferences: AppPreferences,
                          featureRouter: FeatureRouter,
                          locationProvider: LocationProvider,
                          clockInUtils: ClockInUtils,
                          mercuryLogger: MercuryLogger,
                          analyticsDispatcher: AnalyticsDispatcher,
                          coroutineContextProvider: CoroutineContextProvider
    ): UnscheduledShiftClockInPresenter {
        // Reuse a presenter retained across configuration changes, if any
        val savedPresenter = configurationRetainer?.getItem(SAVED_PRESENTER) as UnscheduledShiftClockInPresenter?
        if (savedPresenter != null) {
            // On reuse, the arguments of this call are not applied. The retained presenter keeps
            // the user, account and other dependencies it was first built with.
            return savedPresenter
        }
        val presenter = UnscheduledShiftClockInPresenter(clockInOutRepository,
            punchStateRepository,
            usersRepository,
            currentUser,
            account,
            appPreferences,
            featureRouter,
            locationProvider,
            clockInUtils,
            mercuryLogger,
            analyticsDispatcher,
            coroutineContextProvider)
        // Saving here lets the next call after a configuration change find this instance. The
        // lookup cast assumes that only a presenter is ever stored under SAVED_PRESENTER.
        configurationRetainer?.saveItem(SAVED_PRESENTER, presenter)
        return presenter
    }
}
