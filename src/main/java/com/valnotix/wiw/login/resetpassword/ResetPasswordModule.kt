/*
 * A Dagger module that provides the presenter. It first looks for a presenter stored in the given
 * ConfigurationRetainer under SAVED_RESET_PASSWORD_PRESENTER. If none is found, it creates one and
 * stores it there, so a recreated activity that passes itself as the retainer gets back the same
 * presenter and its state.
 */
package com.valnotix.wiw.login.resetpassword

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.LoginApi
import dagger.Provides

class ResetPasswordModule(private var configurationRetainer: ConfigurationRetainer) {

    @Provides
    fun providesResetPasswordPresenter(
        loginApi: LoginApi,
        app: CynoVioApplication,
        contextProvider: CoroutineContextProvider
    ): ResetPasswordPresenter {
        return (configurationRetainer.getItem(
            SAVED_RESET_PASSWORD_PRESENTER
        ) as ResetPasswordPresenter?)
            ?: ResetPasswordPresenter(loginApi, app, contextProvider).also {
                configurationRetainer.saveItem(
                    SAVED_RESET_PASSWORD_PRESENTER, it
                )
            }
    }

}
