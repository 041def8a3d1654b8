/*
 * Provides a PaySettingsTabPresenter that survives configuration changes: the provider first looks
 * for one in the optional retainer and returns it if found. Only when none is stored does it build
 * a new presenter and save it back.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class PaySettingsTabModule(
    private var configurationRetainer: ConfigurationRetainer? = null
) {
    @Provides
    fun providesPaySettingsTabPresenter(
        application: CynoVioApplication,
        user: User,
        paystubRepository: PaystubRepository,
        stepUpTokenRepository: StepUpTokenRepository,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider,
    ): PaySettingsTabPresenter {
        // This key differs from ProfileSettingsKeys.SAVED_PRESENTER, so the two presenters keep
        // separate slots if they share a retainer.
        val savedPresenterKey = "com.valnotix.wiw.paySettingsTabFragment.PaySettingsTab.savedPresenter"
        // The cast is nullable, so a missing item and a null retainer both lead to building a new
        // presenter.
        var presenter = configurationRetainer?.getItem(savedPresenterKey) as PaySettingsTabPresenter?

        presenter?.let { return it }

        presenter = PaySettingsTabPresenter(
            application,
            user,
            paystubRepository,
            stepUpTokenRepository,
            featureRouter,
            coroutineContextProvider,
        )
        // With a null retainer the presenter is returned but not kept, so each call builds a fresh
        // one.
        configurationRetainer?.saveItem(savedPresenterKey, presenter)

        return presenter
    }
}
