/*
 * Dagger module that supplies the setup loading presenter. It returns one already kept in the
 * configuration retainer under SAVED_PRESENTER. Otherwise it builds a new presenter from the
 * injected dependencies and stores it there, so a recreated fragment gets the same instance while
 * the retainer still holds it.
 */
package com.valnotix.wiw.mfa.sms

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.di.PerFragment
import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingKeys.SAVED_PRESENTER
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class MfaSmsSetupLoadingModule(private var configurationRetainer: ConfigurationRetainer?) {

    @Provides
    @PerFragment
    fun provideMfaSmsSetupLoadingPresenter(
        coroutineContextProvider: CoroutineContextProvider,
        recaptchaClientProvider: RecaptchaClientProvider,
        mfaRepository: MfaRepository,
        featureRouter: FeatureRouter
    ): MfaSmsSetupLoadingPresenter {

        // Reuse the presenter retained across configuration changes, if any
        val savedPresenter = configurationRetainer?.getItem(SAVED_PRESENTER) as MfaSmsSetupLoadingPresenter?
        savedPresenter?.let { return it }

        // Saving right after construction means the next provide call against the same retainer
        // returns this exact instance, with its in-progress state.
        return MfaSmsSetupLoadingPresenter(
            coroutineContextProvider = coroutineContextProvider,
            recaptchaClientProvider = recaptchaClientProvider,
            mfaRepository = mfaRepository,
            featureRouter = featureRouter
        ).also { configurationRetainer?.saveItem(SAVED_PRESENTER, it) }
    }
}
