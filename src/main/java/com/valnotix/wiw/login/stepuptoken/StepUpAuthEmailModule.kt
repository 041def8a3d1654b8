/*
 * Supplies the email step-up presenter, reusing the instance kept in a ConfigurationRetainer under
 * SAVED_PRESENTER when one exists. Otherwise it builds a new presenter and stores it there, so
 * later injections after a configuration change get the same object. With a null retainer, every
 * injection builds a new presenter and nothing is saved.
 */
package com.valnotix.wiw.login.stepuptoken

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class StepUpAuthEmailModule(
    private var configurationRetainer: ConfigurationRetainer? = null
) {

    @Provides
    fun providesStepUpAuthEmailPresenter(
        stepUpTokenRepository: StepUpTokenRepository,
        application: CynoVioApplication,
        coroutineContextProvider: CoroutineContextProvider
    ) = configurationRetainer?.getItem(StepUpAuthEmailKeys.SAVED_PRESENTER) as StepUpAuthEmailPresenter?
        ?: StepUpAuthEmailPresenter(stepUpTokenRepository, application, coroutineContextProvider)
            .also { configurationRetainer?.saveItem(StepUpAuthEmailKeys.SAVED_PRESENTER, it) }
}
