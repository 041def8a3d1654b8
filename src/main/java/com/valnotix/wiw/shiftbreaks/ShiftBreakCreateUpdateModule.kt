/*
 * Provides ShiftBreakCreateUpdatePresenter, first checking the ConfigurationRetainer passed to the
 * constructor for one saved under SAVED_PRESENTER. A new presenter is built only when none is
 * found, and it is then saved.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ShiftBreakCreateUpdateModule(private var configurationRetainer: ConfigurationRetainer? = null) {

    @Provides
    fun providesPresenter(
        currentUser: User,
        account: Account,
        shiftBreaksRepository: ShiftBreaksRepository,
        application: CynoVioApplication,
        featureRouter: FeatureRouter,
        appPreferences: AppPreferences,
        contextProvider: CoroutineContextProvider
    ): ShiftBreakCreateUpdatePresenter {
        // With a null retainer, this always builds a fresh presenter and stores nothing. A missing
        // item becomes null through the nullable cast, while an item of another type throws
        // ClassCastException.
        return configurationRetainer?.getItem(ShiftBreakCreateUpdateKeys.SAVED_PRESENTER) as ShiftBreakCreateUpdatePresenter?
                ?: ShiftBreakCreateUpdatePresenter(currentUser, account, shiftBreaksRepository, application, featureRouter, appPreferences, contextProvider).also {
                    // After saving, later calls return this same instance while the retainer still
                    // holds it.
                    configurationRetainer?.saveItem(ShiftBreakCreateUpdateKeys.SAVED_PRESENTER, it)
                }
    }
}
