/*
 * Declares inject methods for the two onboarding registration fragments, with one overload per
 * fragment type.
 */
package com.valnotix.wiw.registration

import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationFragment
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationPasswordFragment

interface RegistrationComponent {
    fun inject(fragment: OnboardingRegistrationFragment)
    fun inject(fragment: OnboardingRegistrationPasswordFragment)
}
