/*
 * Builds navigation directions, with no arguments, for the one action from the workplace-size
 * screen to the registration screen. The private constructor leaves only the companion factory
 * usable.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class OnboardingWorkplaceSizeFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingWorkplaceSizeFragmentToOnboardingRegistrationFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_onboardingWorkplaceSizeFragment_to_onboardingRegistrationFragment)
  }
}
