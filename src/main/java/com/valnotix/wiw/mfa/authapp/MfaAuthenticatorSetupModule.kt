/*
 * Supplies the authenticator setup presenter to Dagger, reusing one kept in the
 * ConfigurationRetainer under a fixed key, so its stored state and coroutine scope outlive a
 * configuration change; with no retainer, each call builds a new presenter.
 */
package com.valnotix.wiw.mfa.authapp

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class MfaAuthenticatorSetupModule(
    private val configurationRetainer: ConfigurationRetainer? = null
) {

    @Provides
    fun providesMfaAuthenticatorSetupPresenter(
        mfaRepository: MfaRepository,
        recaptchaClientProvider: RecaptchaClientProvider,
        coroutineContextProvider: CoroutineContextProvider,
        featureRouter: FeatureRouter
    ): MfaAuthenticatorSetupPresenter {
        // Reuse the presenter retained across configuration changes, if any
        return configurationRetainer?.getItem("com.valnotix.wiw.mfa.authapp.mfaauthenticatorsetup.saved_presenter") ?: run {
            // The new presenter is saved under the same key read above, so the next injection
            // returns it instead of building another.
            MfaAuthenticatorSetupPresenter(mfaRepository, recaptchaClientProvider, coroutineContextProvider, featureRouter).also {
                configurationRetainer?.saveItem("com.valnotix.wiw.mfa.authapp.mfaauthenticatorsetup.saved_presenter", it)
            }
        }
    }
}
