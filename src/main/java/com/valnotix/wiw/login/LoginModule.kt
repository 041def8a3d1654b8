/*
 * Provides the login presenter through Dagger and keeps one instance across configuration changes
 * using the retainer given to the module. providesLoginPresenter first looks for a presenter saved
 * under SAVED_PRESENTER and returns it if one is found. Only when none is found does it build a
 * new presenter from the injected dependencies and save it under that key.
 */
package com.valnotix.wiw.login

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

/**
 * A null retainer turns off reuse: every call then builds a fresh presenter and nothing is saved.
 */
@Module
class LoginModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesLoginPresenter(
        coroutineContextProvider: CoroutineContextProvider,
        authenticationController: AuthenticationController,
        authenticationDataStorage: AuthenticationDataStorage,
        googleSignInClient: GoogleSignInClient,
        featureRouter: FeatureRouter,
        analyticsDispatcher: AnalyticsDispatcher,
        prefs: AppPreferences): LoginPresenter {

        // On the first creation the lookup misses, so a presenter is built and saved. After a
        // rotation the recreated activity gets that same object back, along with whatever state it
        // holds.
        return configurationRetainer?.getItem<LoginPresenter>(LoginKeys.SAVED_PRESENTER) ?:
            LoginPresenter(
                coroutineContextProvider = coroutineContextProvider,
                authenticationController = authenticationController,
                authenticationDataStorage = authenticationDataStorage,
                googleSignInClient = googleSignInClient,
                featureRouter = featureRouter,
                analyticsDispatcher = analyticsDispatcher,
                prefs = prefs
            ).also { presenter -> configurationRetainer?.saveItem(LoginKeys.SAVED_PRESENTER, presenter) }
    }
}
