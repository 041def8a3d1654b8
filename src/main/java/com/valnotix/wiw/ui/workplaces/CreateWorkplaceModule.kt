/*
 * Provides the create-workplace presenter to the fragment's injection, keeping one instance per
 * ConfigurationRetainer. The first call builds the presenter from the injected dependencies and
 * stores it under SAVED_PRESENTER. Later calls, such as after the fragment is recreated and
 * injected again, return the stored instance and ignore the freshly supplied dependencies. With a
 * null retainer nothing is stored, so each injection builds a new presenter.
 */
package com.valnotix.wiw.ui.workplaces

import com.launchdarkly.sdk.LDContext
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceKeys.SAVED_PRESENTER
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.AccountsApi
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class CreateWorkplaceModule(
    private val configurationRetainer: ConfigurationRetainer?
) {

    /**
     * Unscoped, so this runs on every inject call; the retainer lookup, not Dagger, is what keeps
     * a single instance.
     */
    @Provides
    fun providesCreateWorkplacePresenter(
        accountsApi: AccountsApi,
        accountsRepository: AccountsRepository,
        loginTokenRepository: LoginTokenRepository,
        authenticationController: AuthenticationController,
        authenticationDataStorage: AuthenticationDataStorage,
        logger: MercuryLogger,
        user: User,
        placeProvider: PlaceProvider,
        featureRouter: FeatureRouter,
        appPreferences: AppPreferences,
        application: CynoVioApplication,
        schedulerProviderV2: SchedulerProviderV2,
        ldContext: LDContext,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider,
    ): CreateWorkplacePresenter {

        // The retainer must hold only a CreateWorkplacePresenter under this key, since any other
        // type there makes the cast throw.
        val existingPresenter = configurationRetainer?.getItem(SAVED_PRESENTER) as CreateWorkplacePresenter?
        existingPresenter?.let {
            return it
        }
        val createdPresenter = CreateWorkplacePresenter(
            accountsApi,
            accountsRepository,
            loginTokenRepository,
            authenticationController,
            authenticationDataStorage,
            logger,
            user,
            placeProvider,
            featureRouter,
            appPreferences,
            application,
            schedulerProviderV2,
            ldContext,
            analyticsDispatcher,
            contextProvider,
        )

        // Saved before returning so the next injection through the same retainer reuses this
        // instance and its state.
        configurationRetainer?.saveItem(SAVED_PRESENTER, createdPresenter)

        return createdPresenter
    }
}
