/*
 * Supplies the onboarding presenter, first looking it up in the configuration retainer under a
 * fixed key and only creating and storing a new one when none is found.
 */
package com.valnotix.wiw.onboarding.fre

import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class OnboardingModule(private val configurationRetainer: ConfigurationRetainer?) {

    fun providesOnboardingPresenter(contextProvider: CoroutineContextProvider): OnboardingPresenter {
        // Reuse the presenter kept across configuration changes, if any
        val item = configurationRetainer?.getItem<OnboardingPresenter>("com.valnotix.wiw.onboarding.savedPresenter")
        if (item != null)
            return item
        val presenter = OnboardingPresenter(contextProvider)
        // With a null retainer nothing is saved, so every call builds a fresh presenter.
        configurationRetainer?.saveItem("com.valnotix.wiw.onboarding.savedPresenter", presenter)
        return presenter
    }
}
