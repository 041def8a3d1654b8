/*
 * Supplies the clock-in presenter so that one instance can outlive configuration changes. When a
 * retainer is given, a presenter already stored under the saved-presenter key is returned.
 * Otherwise a new one is built from the passed dependencies and then stored. Without a retainer,
 * every call builds a fresh presenter.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.clockin.ClockInOutRepository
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

class ShiftClockInModule(private val configurationRetainer: ConfigurationRetainer? = null) {

    fun providesPresenter(
        clockInOutRepository: ClockInOutRepository,
        punchStateRepository: PunchStateRepository,
        shiftsRepository: ShiftsRepository,
        usersRepository: UsersRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        locationProvider: LocationProvider,
        mercuryLogger: MercuryLogger,
        coroutineContextProvider: CoroutineContextProvider
    ): ShiftClockInPresenter {

        // On a hit, the dependencies passed to this call are ignored, and the retained presenter
        // keeps the ones it was built with.
        return configurationRetainer?.getItem(ShiftClockInKeys.SAVED_PRESENTER)
                ?: ShiftClockInPresenter(
                    clockInOutRepository,
                    punchStateRepository,
                    shiftsRepository,
                    usersRepository,
                    currentUser,
                    account,
                    appPreferences,
                    featureRouter,
                    locationProvider,
                    mercuryLogger,
                    coroutineContextProvider
                )
                        .also {
                            // Runs only on the build path, so the retained instance is never saved
                            // again. Without this step, the next call after a rotation would build
                            // a second presenter.
                            configurationRetainer?.saveItem(ShiftClockInKeys.SAVED_PRESENTER, it)
                        }
    }

}
