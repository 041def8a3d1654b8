/*
 * Dagger module that supplies the step-up password presenter. It reuses one kept by the
 * ConfigurationRetainer under SAVED_PRESENTER, so the same presenter outlives the fragment being
 * recreated. Without a retainer, a new presenter is built on each injection and nothing is saved.
 */
package com.valnotix.wiw.login.stepuptoken

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.LoginApi
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class StepUpAuthPasswordModule(
    private val configurationRetainer: ConfigurationRetainer? = null,
) {
    @Provides
    fun providesStepUpAuthPasswordPresenter(
        currentUser: User,
        loginApi: LoginApi,
        stepUpTokenRepository: StepUpTokenRepository,
        application: CynoVioApplication,
        coroutineContextProvider: CoroutineContextProvider,
    ): StepUpAuthPasswordPresenter =
        configurationRetainer?.getItem(StepUpAuthPasswordKeys.SAVED_PRESENTER) as StepUpAuthPasswordPresenter?
            ?: StepUpAuthPasswordPresenter(
                currentUser,
                loginApi,
                stepUpTokenRepository,
                application,
                coroutineContextProvider,
            ).also {
                configurationRetainer?.saveItem(StepUpAuthPasswordKeys.SAVED_PRESENTER, it)
            }
}
