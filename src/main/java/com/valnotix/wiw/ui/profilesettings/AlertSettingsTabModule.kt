/*
 * Supplies the alert settings tab presenter and keeps one instance alive across configuration
 * changes through an optional ConfigurationRetainer. The lookup under SAVED_PRESENTER returns any
 * stored presenter and ignores the dependencies passed in. Otherwise it builds a new presenter and
 * stores it under that key. With no retainer, each call builds a fresh presenter and nothing is
 * saved.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account

class AlertSettingsTabModule (private var configurationRetainer: ConfigurationRetainer? = null){

    fun providesAlertSettingsTabPresenter(
        application: CynoVioApplication,
        account: Account,
        currentUserProvider: CurrentUserProvider,
        usersRepository: UsersRepository,
        featureRouter: FeatureRouter,
        analyticsDispatcher: AnalyticsDispatcher,
        coroutineContextProvider: CoroutineContextProvider
    ): AlertSettingsTabPresenter {
        // Reuse a presenter retained across configuration changes, if any
        val item = configurationRetainer?.getItem(AlertSettingsTabKeys.SAVED_PRESENTER) as AlertSettingsTabPresenter?
        if (item != null) {
            return item
        }
        val presenter = AlertSettingsTabPresenter(
            application,
            account,
            currentUserProvider,
            usersRepository,
            featureRouter,
            analyticsDispatcher,
            coroutineContextProvider
        )
        // Saving here lets the next call after a rotation take the early return above instead of
        // building a new presenter.
        configurationRetainer?.saveItem(AlertSettingsTabKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
