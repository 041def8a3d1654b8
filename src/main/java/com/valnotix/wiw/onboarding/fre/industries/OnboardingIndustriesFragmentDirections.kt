/*
 * Gives the argument-free navigation action from the industries onboarding screen to the
 * motivations screen.
 */
package com.valnotix.wiw.onboarding.fre.industries

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class OnboardingIndustriesFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingIndustriesFragmentToOnboardingMotivationsFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_onboardingIndustriesFragment_to_onboardingMotivationsFragment)
  }
}
