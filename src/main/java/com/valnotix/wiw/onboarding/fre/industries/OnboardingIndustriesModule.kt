/*
 * Supplies the industries presenter, returning one already held by the configuration retainer
 * under SAVED_PRESENTER and otherwise creating and storing a new one. With a null retainer, every
 * call builds a fresh presenter and stores nothing.
 */
package com.valnotix.wiw.onboarding.fre.industries

import com.valnotix.wiw.onboarding.fre.model.IndustryRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class OnboardingIndustriesModule(private val configurationRetainer: ConfigurationRetainer?) {

    fun providesOnboardingIndustriesPresenter(
        industryRepository: IndustryRepository,
        contextProvider: CoroutineContextProvider
    ): OnboardingIndustriesPresenter {
        // An item of another type under this key counts as absent.
        return (configurationRetainer?.getItem(OnboardingIndustriesKeys.SAVED_PRESENTER) as? OnboardingIndustriesPresenter)?.let {
            it
        } ?: OnboardingIndustriesPresenter(industryRepository, contextProvider).also {
            configurationRetainer?.saveItem(OnboardingIndustriesKeys.SAVED_PRESENTER, it)
        }
    }

}
