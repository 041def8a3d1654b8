/*
 * Builds the navigation action from the registration step to the password step, carrying the name,
 * email and optional mobile number as arguments.
 */
package com.valnotix.wiw.onboarding.fre.registration

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valnotix.wiw.R

class OnboardingRegistrationFragmentDirections private constructor() {
  private data class ActionOnboardingRegistrationFragmentToOnboardingRegistrationPasswordFragment(
    val name: String,
    val email: String,
    val mobileNumber: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_onboardingRegistrationFragment_to_onboardingRegistrationPasswordFragment

    /**
     * A fresh Bundle is built on each read under the keys name, email and mobileNumber. A null
     * mobile number is stored as a null string entry.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("email", this.email)
        result.putString("mobileNumber", this.mobileNumber)
        return result
      }
  }

  companion object {
    /**
     * This is the only way to build the action. Callers see it only as NavDirections.
     */
    fun actionOnboardingRegistrationFragmentToOnboardingRegistrationPasswordFragment(
      name: String,
      email: String,
      mobileNumber: String?
    ): NavDirections =
        ActionOnboardingRegistrationFragmentToOnboardingRegistrationPasswordFragment(name, email,
            mobileNumber)
  }
}
