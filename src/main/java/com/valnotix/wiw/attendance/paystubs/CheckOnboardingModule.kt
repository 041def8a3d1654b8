/*
 * Provides the onboarding presenter. It reuses the presenter the configuration retainer holds
 * under the saved-presenter key, so it survives recreation. Otherwise it builds a new presenter
 * from the user, repository and context provider and saves it.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Provides

class CheckOnboardingModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesCheckOnboardingPresenter(
        user: User,
        paystubRepository: PaystubRepository,
        contextProvider: CoroutineContextProvider
    ): CheckOnboardingPresenter {
        val existingPresenter =
            configurationRetainer?.getItem(CheckOnboardingKeys.SAVED_PRESENTER) as CheckOnboardingPresenter?

        return if (existingPresenter == null) {
            val pres = CheckOnboardingPresenter(user, paystubRepository, contextProvider)
            // With a null retainer, nothing is saved, so every call builds a new presenter.
            configurationRetainer?.saveItem(CheckOnboardingKeys.SAVED_PRESENTER, pres)
            pres
        } else {
            existingPresenter
        }
    }
}
