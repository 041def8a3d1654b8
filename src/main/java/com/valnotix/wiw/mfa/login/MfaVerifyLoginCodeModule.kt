/*
 * Dagger module that supplies the verification presenter. It first looks in the given retainer for
 * a presenter saved under SAVED_PRESENTER and returns it if found. Otherwise it builds a new one
 * from the injected dependencies and stores it there, so later injections with the same retainer
 * reuse it.
 */
package com.valnotix.wiw.mfa.login

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class MfaVerifyLoginCodeModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesMfaVerifyCodeLoginPresenter(
            contextProvider: CoroutineContextProvider,
            authenticationController: AuthenticationController,
            authenticationDataStorage: AuthenticationDataStorage,
            analyticsDispatcher: AnalyticsDispatcher,
            featureRouter: FeatureRouter
    ): MfaVerifyLoginCodePresenter {
        // A null retainer, or no item under the key, gives null here, which leads to a new
        // presenter. An item of another type would make the cast throw.
        var presenter: MfaVerifyLoginCodePresenter? = configurationRetainer?.getItem(MfaVerifyAuthCodeLoginKeys.SAVED_PRESENTER) as MfaVerifyLoginCodePresenter?
        if (presenter != null) {
            return presenter
        }

        presenter = MfaVerifyLoginCodePresenter(contextProvider, authenticationController, authenticationDataStorage, analyticsDispatcher, featureRouter)
        // With a null retainer nothing is stored, so every call builds a fresh presenter.
        configurationRetainer?.saveItem(MfaVerifyAuthCodeLoginKeys.SAVED_PRESENTER, presenter)

        return presenter
    }
}
