/*
 * Supplies the screen's presenter through Dagger, reusing a presenter stored by the given
 * ConfigurationRetainer when one exists. The activity passes itself as the retainer, so a
 * presenter saved there under SAVED_PRESENTER is handed back on later injections instead of a new
 * one. With a null retainer a fresh presenter is built on every call and nothing is stored.
 */
package com.valnotix.wiw.positions

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class PositionCreateUpdateModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesPositionCreateUpdatePresenter(positionsRepository: PositionsRepository,
                                               featureRouter: FeatureRouter,
                                               analyticsDispatcher: AnalyticsDispatcher,
                                               application: CynoVioApplication,
                                               contextProvider: CoroutineContextProvider) : PositionCreateUpdatePresenter {
        // A stored item is cast to the presenter type; if nothing is stored under the key, a new
        // presenter is created and saved for the next lookup.
        var presenter = configurationRetainer
                ?.getItem(PositionCreateUpdateKeys.SAVED_PRESENTER) as PositionCreateUpdatePresenter?
        if (presenter != null) return presenter
        presenter = PositionCreateUpdatePresenter(positionsRepository, featureRouter, analyticsDispatcher, application, contextProvider)
        configurationRetainer?.saveItem(PositionCreateUpdateKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
