/*
 * Dagger module that supplies a BreakAttestationPresenter, reusing the one kept in the
 * ConfigurationRetainer under SAVED_PRESENTER when present, otherwise building and storing a new
 * one.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class BreakAttestationModule(
    val configurationRetainer: ConfigurationRetainer
) {
    @Provides
    fun providesPresenter(
        user: User,
        timesRepository: TimesRepository,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider
    ): BreakAttestationPresenter {

        val savedPresenter = configurationRetainer.getItem<BreakAttestationPresenter>(BreakAttestationKeys.SAVED_PRESENTER)
        // When a retained presenter exists it is returned unchanged, so the injected arguments go
        // unused on that path.
        if (savedPresenter == null) {
            val breakPresenter = BreakAttestationPresenter(
                user,
                timesRepository,
                featureRouter,
                coroutineContextProvider
            )
            // Saving before returning lets later calls with this retainer get the same instance.
            configurationRetainer.saveItem(BreakAttestationKeys.SAVED_PRESENTER, breakPresenter)
            return breakPresenter
        }
        return savedPresenter
    }
}
