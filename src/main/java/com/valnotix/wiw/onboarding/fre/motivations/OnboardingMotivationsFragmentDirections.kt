/*
 * Builds the navigation action from the motivations step to the workplace size step; the private
 * constructor leaves the companion factory as the only entry.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class OnboardingMotivationsFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingMotivationsFragmentToOnboardingWorkplaceSizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingMotivationsFragment_to_onboardingWorkplaceSizeFragment)
  }
}
