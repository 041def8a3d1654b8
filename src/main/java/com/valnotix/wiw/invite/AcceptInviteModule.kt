/*
 * Supplies an AcceptInvitePresenter that outlives configuration changes. The provider first looks
 * in the ConfigurationRetainer under SAVED_PRESENTER and returns the stored instance if there is
 * one. Otherwise it builds a new presenter from the injected dependencies and stores it under the
 * same key. When the retainer is null, every call builds a fresh presenter and nothing is saved.
 */
package com.valnotix.wiw.invite

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class AcceptInviteModule(private var configurationRetainer: ConfigurationRetainer?) {

    fun providesAcceptInvitePresenter(
            contextProvider: CoroutineContextProvider,
            authenticationController: AuthenticationController,
            userProvider: CurrentUserProvider,
            usersRepository: UsersRepository,
            passwordRepository: PasswordRepository,
            preferences: AppPreferences,
            schedulerProviderV2: SchedulerProviderV2,
            featureRouter: FeatureRouter,
            analyticsDispatcher: AnalyticsDispatcher,
            application: CynoVioApplication): AcceptInvitePresenter {
        // The nullable cast lets a missing item pass through as null, but an item of another type
        // under this key would throw ClassCastException.
        val presenter = configurationRetainer?.getItem(AcceptInviteKeys.SAVED_PRESENTER) as AcceptInvitePresenter?
        if (presenter != null) {
            return presenter
        }

        // The arguments are positional and follow the constructor's order, not the order of this
        // method's parameters.
        val acceptInvitePresenter = AcceptInvitePresenter(
                authenticationController,
                userProvider,
                usersRepository,
                passwordRepository,
                application,
                preferences,
                schedulerProviderV2,
                featureRouter,
                analyticsDispatcher,
                contextProvider)
        // Saving here is what lets the next call find this same instance and return it early.
        configurationRetainer?.saveItem(AcceptInviteKeys.SAVED_PRESENTER, acceptInvitePresenter)
        return acceptInvitePresenter
    }
}
