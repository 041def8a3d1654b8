/*
 * Dagger module that builds the presenter for the workplace additional-information screen from six
 * dependencies supplied by the object graph.
 */
package com.valnotix.wiw.di.workplaces.onboarding

import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.workplaces.WorkplaceAdditionalInformationContract
import com.valnotix.wiw.ui.workplaces.WorkplaceAdditionalInformationPresenter
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.cynovio.core.api.FullyAuthAPI
import dagger.Module
import dagger.Provides

@Module
class WorkplaceAdditionalInformationModule {

    /**
     * The return type is the contract interface, not the concrete presenter, so injection sites
     * depend only on WorkplaceAdditionalInformationContract.Presenter. With no scope annotation,
     * each request gets a new presenter.
     */
    @Provides
    fun providesWorkplaceAdditionalInformationPresenter(
            appPreferences: AppPreferences,
            fullyAuthAPI: FullyAuthAPI,
            schedulerProvider: SchedulerProviderV2,
            authenticationDataStorage: AuthenticationDataStorage,
            analyticsLogger: AnalyticsLogger,
            loginTokenRepository: LoginTokenRepository
    ): WorkplaceAdditionalInformationContract.Presenter {
        // Arguments are passed by position, so their order must match the presenter constructor's
        // parameter order.
        return WorkplaceAdditionalInformationPresenter(appPreferences,
                fullyAuthAPI,
                schedulerProvider,
                authenticationDataStorage,
                analyticsLogger,
                loginTokenRepository)
    }

}
