/*
 * Declares injection of the motivations fragment's dependencies, including its presenter.
 */
package com.valnotix.wiw.onboarding.fre.motivations

interface OnboardingMotivationsComponent {
    fun inject(view: OnboardingMotivationsFragment)
}
