/*
 * Declares a single method that takes OnboardingActivity for member injection.
 */
package com.valnotix.wiw.onboarding.fre

interface OnboardingComponent {

    fun inject(activity: OnboardingActivity)
}
