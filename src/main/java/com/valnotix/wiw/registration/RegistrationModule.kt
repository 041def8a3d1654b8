/*
 * Builds the registration presenter and, when a configuration retainer is given, keeps one
 * instance alive across configuration changes. The factory method first looks up a presenter
 * stored under a fixed key. If one is found it is returned as is; otherwise a new one is built
 * from the supplied dependencies and saved under that same key.
 */
package com.valnotix.wiw.registration

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

/**
 * The retainer may be null; then every call builds a new presenter and nothing is saved.
 */
class RegistrationModule(
        private val configurationRetainer: ConfigurationRetainer?
) {

    fun providesRegistrationPresenter(authenticationController: AuthenticationController,
                                      authenticationDataStorage: AuthenticationDataStorage,
                                      accountsRepository: AccountsRepository,
                                      googleSignInClient: GoogleSignInClient,
                                      loginTokenRepository: LoginTokenRepository,
                                      passwordRepository: PasswordRepository,
                                      featureRouter: FeatureRouter,
                                      appPreferences: AppPreferences,
                                      application: CynoVioApplication,
                                      analyticsDispatcher: AnalyticsDispatcher,
                                      coroutineContextProvider: CoroutineContextProvider): RegistrationPresenter {
        // An absent item yields null, while an item of another type stored under this key makes
        // the cast throw ClassCastException.
        val retainedPresenter = configurationRetainer?.getItem("com.valnotix.wiw.registration.registration.saved_presenter") as RegistrationPresenter?
        if (retainedPresenter != null) {
            // The dependencies passed to this call go unused here; the retained presenter keeps
            // the ones it was first built with.
            return retainedPresenter
        }

        // The new presenter is saved under the key read above, so the next call returns this same
        // instance.
        return RegistrationPresenter(authenticationController,
                accountsRepository,
                authenticationDataStorage,
                googleSignInClient,
                loginTokenRepository,
                passwordRepository,
                featureRouter,
                appPreferences,
                application,
                analyticsDispatcher,
                coroutineContextProvider
        )
                .also { configurationRetainer?.saveItem("com.valnotix.wiw.registration.registration.saved_presenter", it) }
    }
}
