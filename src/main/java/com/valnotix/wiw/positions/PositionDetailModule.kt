/*
 * Provides the detail presenter for PositionDetailScope. It first reuses a presenter stored in the
 * ConfigurationRetainer under SAVED_PRESENTER. Otherwise it builds one from the injected
 * dependencies and stores it for the next lookup.
 */
package com.valnotix.wiw.positions

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class PositionDetailModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    @PositionDetailScope
    fun providesPositionDetailPresenter(
        positionsRepository: PositionsRepository,
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): PositionDetailPresenter {
        // A null retainer or a missing item gives null. Because the cast is nullable, an item of
        // another type would throw ClassCastException rather than become null.
        var positionDetailPresenter =
            configurationRetainer?.getItem(PositionDetailKeys.SAVED_PRESENTER) as PositionDetailPresenter?
        if (positionDetailPresenter != null) {
            return positionDetailPresenter
        }
        positionDetailPresenter =
            PositionDetailPresenter(positionsRepository, currentUser, account, featureRouter, analyticsDispatcher, contextProvider)
        // When the retainer is null, nothing is saved, and each provision builds a new presenter.
        configurationRetainer?.saveItem(PositionDetailKeys.SAVED_PRESENTER, positionDetailPresenter)
        return positionDetailPresenter
    }
}
