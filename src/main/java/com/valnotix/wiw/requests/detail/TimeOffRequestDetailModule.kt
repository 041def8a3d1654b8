/*
 * Provides the time-off detail presenter. It reuses the one cached in the given
 * ConfigurationRetainer under SAVED_TIME_OFF_DETAIL_PRESENTER, or builds and saves a new one. Once
 * cached, later injections return that instance, so the repositories and user passed on those
 * calls go unused.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class TimeOffRequestDetailModule (private val configurationRetainer: ConfigurationRetainer) {

    // The presenter is kept in the retainer so it survives configuration changes.
    @Provides
    fun providesTimeOffDetailPresenter(
        requestsRepository: RequestsRepository,
        timeOffBalancesRepository: TimeOffBalancesRepository,
        appPreferences: AppPreferences,
        currentUser: User,
        featureRouter: FeatureRouter,
        account: Account,
        coroutineContextProvider: CoroutineContextProvider
    ): TimeOffRequestDetailPresenter {
        val key = SAVED_TIME_OFF_DETAIL_PRESENTER
        // The nullable cast gives null for an empty slot, while an item of another type under this
        // key throws ClassCastException.
        var detailPresenter = configurationRetainer.getItem(key) as TimeOffRequestDetailPresenter?
        if (detailPresenter == null) {
            detailPresenter = TimeOffRequestDetailPresenter(
                requestsRepository,
                timeOffBalancesRepository,
                appPreferences,
                currentUser,
                featureRouter,
                account,
                coroutineContextProvider
            )
            // Saving immediately means the next lookup with this key returns this presenter rather
            // than a new one.
            configurationRetainer.saveItem(key, detailPresenter)
        }
        return detailPresenter
    }
}
