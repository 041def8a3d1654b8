/*
 * Supplies the ClockOutErrorPresenter that the fragment injects. It first looks for a presenter
 * kept in the ConfigurationRetainer under SAVED_PRESENTER. Otherwise it builds a new one from the
 * injected repositories, user, account, preferences, location provider and coroutine contexts,
 * then stores it in that retainer.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

/**
 * Dagger module for a [ClockOutErrorFragment]
 */
@Module
class ClockOutErrorModule(
    private val configurationRetainer: ConfigurationRetainer? = null,
) {

    @Provides
    fun providesPresenter(
        punchStateRepository: PunchStateRepository,
        shiftsRepository: ShiftsRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        locationProvider: LocationProvider,
        coroutineContextProvider: CoroutineContextProvider
    ): ClockOutErrorPresenter {
        // Null when no retainer was given to the module or when nothing is stored under the key.
        val configPresenter: ClockOutErrorPresenter? =
            configurationRetainer?.getItem(ClockOutErrorKeys.SAVED_PRESENTER) as ClockOutErrorPresenter?

        return configPresenter
            ?: ClockOutErrorPresenter(
                punchStateRepository,
                shiftsRepository,
                currentUser,
                account,
                appPreferences,
                locationProvider,
                coroutineContextProvider
            ).also {
                // A newly built presenter is saved under the same key the lookup above reads; with
                // no retainer, every call builds a new presenter.
                configurationRetainer?.let { configRetainer ->
                    it.let { presenter ->
                        configRetainer.saveItem(ClockOutErrorKeys.SAVED_PRESENTER, presenter)
                    }
                }
            }
    }
}
