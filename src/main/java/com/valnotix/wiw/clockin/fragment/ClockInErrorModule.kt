/*
 * Supplies the clock-in error presenter by first looking in the configuration retainer under the
 * saved-presenter key. If a presenter is found there, it is reused. Otherwise a new one is built
 * and saved under that key, so the next call finds it.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.clockin.fragment.ClockInErrorKeys.SAVED_PRESENTER
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ClockInErrorModule(private val configurationRetainer: ConfigurationRetainer? = null) {

    fun providesPresenter(
        shiftsRepository: ShiftsRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        locationProvider: LocationProvider,
        coroutineContextProvider: CoroutineContextProvider
    ): ClockInErrorPresenter {
        // With no retainer given, this is always null, so every call builds a fresh presenter and
        // nothing is stored.
        val presenter: ClockInErrorPresenter? = configurationRetainer?.getItem(SAVED_PRESENTER)

        if (presenter != null) {
            // A reused presenter keeps the dependencies it was built with, and the arguments
            // passed on this call go unused.
            return presenter
        } else {
            val newPresenter = ClockInErrorPresenter(
                shiftsRepository,
                currentUser,
                account,
                appPreferences,
                locationProvider,
                coroutineContextProvider
            )

            configurationRetainer?.saveItem(SAVED_PRESENTER, newPresenter)

            return newPresenter
        }
    }

}
