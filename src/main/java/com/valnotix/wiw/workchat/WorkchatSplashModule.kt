/*
 * Provides the splash presenter and keeps one instance across activity recreation. The first
 * request builds the presenter from the injected dependencies and stores it in the
 * ConfigurationRetainer under the saved-presenter key. Each later injection returns that stored
 * instance, so work in progress survives recreation.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class WorkchatSplashModule(val configurationRetainer: ConfigurationRetainer) {

    @Provides
    fun providesPresenter(
        accountsRepository: AccountsRepository,
        featureRouter: FeatureRouter,
        appPreferences: AppPreferences,
        coroutineContextProvider: CoroutineContextProvider
    ): WorkchatSplashPresenter =
        (configurationRetainer.getItem(WorkchatSplashKeys.SAVED_PRESENTER) as WorkchatSplashPresenter?) ?:
        WorkchatSplashPresenter(
            accountsRepository,
            featureRouter,
            appPreferences,
            coroutineContextProvider
        ).also {
            // Saving happens only on creation; a presenter that was reused is already stored.
            configurationRetainer.saveItem(WorkchatSplashKeys.SAVED_PRESENTER, it)
        }
}
