/*
 * Dagger module that supplies the shift list presenter, reusing one kept by the
 * ConfigurationRetainer when one is available.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionKeys.SAVED_PRESENTER
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ShiftListSelectionModule(val configurationRetainer: ConfigurationRetainer? = null) {

    @Provides
    fun providesPresenter(
        shiftsRepository: ShiftsRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider
    ): ShiftListSelectionPresenter {
        // Returns the presenter saved under SAVED_PRESENTER if present; otherwise it builds one
        // and saves it. With a null retainer, a new presenter is built on each injection and
        // nothing is saved. The injected dependencies go unused whenever a saved presenter is
        // returned.
        return configurationRetainer?.getItem(SAVED_PRESENTER) as ShiftListSelectionPresenter? ?: ShiftListSelectionPresenter(
            shiftsRepository,
            currentUser,
            account,
            appPreferences,
            featureRouter,
            coroutineContextProvider
        ).also {
            configurationRetainer?.run {
                saveItem(SAVED_PRESENTER, it)
            }
        }
    }
}
