/*
 * Supplies the guided-setup positions presenter and keeps one instance across configuration
 * changes by storing it in an optional retainer under a fixed key. With a null retainer, each call
 * builds a new presenter and stores nothing.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account

class GuidedSchedulePositionsModule(
        private val configurationRetainer: ConfigurationRetainer?
) {

    // Reuses the presenter kept across configuration changes, or creates and retains a new one
    fun providesGuidedSchedulePositionsPresenter(
        positionsRepository: PositionsRepository,
        account: Account,
        application: CynoVioApplication,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): GuidedSchedulePositionsPresenter {
        // An absent entry casts to null, so creation follows. When a retained presenter exists,
        // the repository, account and other arguments passed in go unused.
        val presenter = configurationRetainer?.getItem("com.valnotix.wiw.guidedSetup.positions.savedPresenter") as GuidedSchedulePositionsPresenter?
        if (presenter != null) {
            return presenter
        } else {
            val newPresenter = GuidedSchedulePositionsPresenter(positionsRepository, account, application, analyticsDispatcher, contextProvider)
            // Uses the same key as the lookup above, so the next call finds this instance.
            configurationRetainer?.saveItem("com.valnotix.wiw.guidedSetup.positions.savedPresenter", newPresenter)
            return newPresenter
        }
    }

}
