/*
 * Dagger module that supplies the forgot-password presenter. It keeps the presenter in the
 * activity's ConfigurationRetainer under SAVED_PRESENTER, so a recreated fragment receives the
 * same instance.
 */
package com.valnotix.wiw.login.resetpassword

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.LoginApi
import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordModule(private val configurationRetainer: ConfigurationRetainer?) {

    // Reuses the presenter retained across configuration changes, or creates and retains a new one
    @Provides
    fun providesForgotPasswordPresenter(
        coroutineContextProvider: CoroutineContextProvider,
        loginApi: LoginApi,
        application: CynoVioApplication
    ): ForgotPasswordPresenter {
        // A missing item gives null, so a fresh presenter is built. With a null retainer, every
        // injection builds a new presenter that is never saved. A stored item of another type
        // throws ClassCastException.
        return configurationRetainer?.getItem(ForgotPasswordKeys.SAVED_PRESENTER) as ForgotPasswordPresenter?
            ?: return ForgotPasswordPresenter(loginApi, coroutineContextProvider, application)
                .also {
                    configurationRetainer?.saveItem(ForgotPasswordKeys.SAVED_PRESENTER, it)
                }
    }
}
