/*
 * Builds the shift-swap create presenter, or returns the one the configuration retainer already
 * holds. The retainer is checked first under a fixed key, so a stored presenter is reused, and a
 * new one is stored only when the lookup finds nothing.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ShiftSwapCreateModule(
        private val configurationRetainer: ConfigurationRetainer
) {

    fun providesShiftSwapCreatePresenter(
            requestsRepository: RequestsRepository,
            locationsRepository: LocationsRepository,
            sitesRepository: SitesRepository,
            conflictsRepository: ConflictsRepository,
            featureRouter: FeatureRouter,
            contextProvider: CoroutineContextProvider,
            currentUser: User,
            account: Account,
            analyticsDispatcher: AnalyticsDispatcher
    ): ShiftSwapCreatePresenter {
        // When a presenter is already stored under the key, it is returned as is and every
        // argument passed to this call goes unused.
        return configurationRetainer.getItem(SHIFT_SWAP_CREATE_PRESENTER_KEY)
                ?: ShiftSwapCreatePresenter(requestsRepository, locationsRepository, sitesRepository, conflictsRepository, currentUser, account, featureRouter, contextProvider, analyticsDispatcher).also {
                    // The new presenter is saved before it is returned, so a later call on the
                    // same retainer gets this same instance.
                    configurationRetainer.saveItem(SHIFT_SWAP_CREATE_PRESENTER_KEY, it)
                }
    }

    private companion object {
        /**
         * Any other use of this key in the same retainer would share or replace the stored
         * presenter.
         */
        const val SHIFT_SWAP_CREATE_PRESENTER_KEY = "com.valnotix.wiw.requests.create.shiftSwap.presenter"
    }
}
