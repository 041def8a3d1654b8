/*
 * Supplies a PositionListPresenter that outlives configuration changes by reusing one stored in
 * the ConfigurationRetainer under PositionListKeys.SAVED_PRESENTER. A presenter is built from the
 * passed dependencies only when none is stored. It is then saved, so later calls return the same
 * instance.
 */
package com.valnotix.wiw.positions

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * When the retainer is null, every call builds a fresh presenter and nothing is stored.
 */
class PositionListModule constructor(private val configurationRetainer: ConfigurationRetainer?) {

    fun providesPositionListPresenter(
        positionsRepository: PositionsRepository,
        account: Account,
        currentUser: User,
        featureRouter: FeatureRouter,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider,
        app: CynoVioApplication
    ): PositionListPresenter {

        var result: PositionListPresenter? = null
        configurationRetainer?.let { configurationRetainer ->
            result = configurationRetainer.getItem(PositionListKeys.SAVED_PRESENTER)
        }

        var finalResult = result
        // If a stored presenter was found, the dependencies passed to this call go unused.
        if (result == null) {
            finalResult = PositionListPresenter(
                positionsRepository,
                account,
                currentUser,
                featureRouter,
                analyticsDispatcher,
                contextProvider,
                app
            )
            configurationRetainer?.saveItem(PositionListKeys.SAVED_PRESENTER, finalResult)
        }

        return finalResult!!
    }
}
