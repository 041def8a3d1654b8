/*
 * Dagger module that supplies the motivations presenter. It reuses one already stored in the
 * retainer under SAVED_PRESENTER; otherwise it builds a new presenter and stores it under that
 * key.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import com.valnotix.wiw.onboarding.fre.model.MotivationsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class OnboardingMotivationsModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesOnboardingMotivationsPresenter(
        motivationsRepository: MotivationsRepository,
        contextProvider: CoroutineContextProvider
    ): OnboardingMotivationsPresenter =
        configurationRetainer?.getItem<OnboardingMotivationsPresenter>(OnboardingMotivationsKeys.SAVED_PRESENTER)
            ?: OnboardingMotivationsPresenter(motivationsRepository, contextProvider)
                .also {
                    // With a null retainer, every provision builds a new presenter and nothing is
                    // saved.
                    configurationRetainer?.saveItem(OnboardingMotivationsKeys.SAVED_PRESENTER, it)
                }

}
