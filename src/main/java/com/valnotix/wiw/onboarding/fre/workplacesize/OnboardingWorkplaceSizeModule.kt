/*
 * Dagger module that supplies the workplace-size presenter. It reuses the presenter kept in the
 * given retainer, so the list state and the chosen size outlive a recreated fragment.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize

import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class OnboardingWorkplaceSizeModule(private val configurationRetainer: ConfigurationRetainer?) {

    /**
     * With a null retainer, every call builds a new presenter and nothing is saved. Otherwise the
     * first call saves its new presenter and later calls return that same instance.
     */
    @Provides
    fun providesWorkplaceSizePresenter(
        repository: WorkplaceSizeRepository,
        contextProvider: CoroutineContextProvider,
    ): OnboardingWorkplaceSizePresenter {
        val existingPresenter = configurationRetainer
            ?.getItem<OnboardingWorkplaceSizePresenter>(OnboardingWorkplaceSizeKeys.SAVED_PRESENTER)
        if (existingPresenter != null) {
            return existingPresenter
        }
        return OnboardingWorkplaceSizePresenter(repository, contextProvider).also {
            configurationRetainer?.saveItem(OnboardingWorkplaceSizeKeys.SAVED_PRESENTER, it)
        }
    }

}
