/*
 * Supplies the availability screen's presenter to Dagger. The ConfigurationRetainer passed in at
 * construction lets one presenter instance outlive activity recreation. The other presenter
 * dependencies come from the enclosing graph, and they are used only when no retained presenter
 * exists.
 */
package com.valnotix.wiw.availability

import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import dagger.Module
import dagger.Provides

@Module
class AvailabilityActivityModule(
    private val configurationRetainer: ConfigurationRetainer
) {
    // Reuses the presenter kept across configuration changes, creating and retaining a new one otherwise.
    @Provides
    fun providesAvailabilityActivityPresenter(
        currentUser: User,
        appPreferences: AppPreferences,
        account: Account,
        repository: AvailabilityRepository,
        apiEnvironment: APIEnvironment,
        contextProvider: CoroutineContextProvider
    ): AvailabilityActivityPresenter =
            configurationRetainer.getItem(PRESENTER_KEY) ?: AvailabilityActivityPresenter(
                    currentUser,
                    appPreferences,
                    account,
                    repository,
                    apiEnvironment,
                    contextProvider
            ).also {
                // Saving before returning means the next lookup with PRESENTER_KEY, for example
                // after a rotation, gets this same instance instead of building a fresh one.
                configurationRetainer.saveItem(PRESENTER_KEY, it)
            }

    companion object {
        private const val PRESENTER_KEY = "com.valnotix.wiw.availability.saved_presenter"
    }
}
