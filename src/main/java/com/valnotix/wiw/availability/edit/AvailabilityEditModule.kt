/*
 * Provides the edit presenter. It first checks the configuration retainer for a presenter saved
 * under SAVED_PRESENTER and returns that one. Otherwise it builds a new presenter and saves it
 * there, so one presenter instance spans configuration changes.
 */
package com.valnotix.wiw.availability.edit

import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class AvailabilityEditModule(private val configurationRetainer: ConfigurationRetainer?) {

    fun providePresenter(
        contextProvider: CoroutineContextProvider,
        repo: AvailabilityRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences
    ): AvailabilityEditPresenter {
        // If something other than a presenter was stored under this key, the cast throws
        // ClassCastException.
        val configStored = configurationRetainer?.getItem<Any>(AvailabilityKeys.SAVED_PRESENTER) as AvailabilityEditPresenter?
        if (configStored != null) {
            return configStored
        }
        val newPresenter = AvailabilityEditPresenter(
            contextProvider,
            repo,
            currentUser,
            account,
            appPreferences
        )
        // With a null retainer nothing is saved, and each call returns a fresh presenter.
        configurationRetainer?.saveItem(AvailabilityKeys.SAVED_PRESENTER, newPresenter)
        return newPresenter

    }
}
