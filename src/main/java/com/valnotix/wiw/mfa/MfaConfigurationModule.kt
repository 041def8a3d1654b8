/*
 * Dagger module that provides the configuration presenter, reusing any instance the retainer
 * already holds so the presenter survives activity recreation.
 */
package com.valnotix.wiw.mfa

import com.valnotix.wiw.mfa.MfaConfigurationKeys.SAVED_PRESENTER
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class MfaConfigurationModule(private var configurationRetainer: ConfigurationRetainer?) {

    @Provides
    @MfaConfigurationScope
    fun providesMfaConfigurationPresenter(
        coroutineContextProvider: CoroutineContextProvider,
        mfaRepository: MfaRepository
    ): MfaConfigurationPresenter {
        // With a null retainer this lookup yields null, so a fresh presenter is built and nothing
        // is saved.
        var presenter: MfaConfigurationPresenter? = configurationRetainer?.getItem(SAVED_PRESENTER)

        if (presenter == null) {
            presenter = MfaConfigurationPresenter(coroutineContextProvider, mfaRepository)
            configurationRetainer?.saveItem(SAVED_PRESENTER, presenter)
        }

        return presenter
    }
}
