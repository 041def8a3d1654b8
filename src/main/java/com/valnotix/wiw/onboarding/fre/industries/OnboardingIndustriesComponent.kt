/*
 * Lets a component supply the dependencies of an OnboardingIndustriesFragment.
 */
package com.valnotix.wiw.onboarding.fre.industries

interface OnboardingIndustriesComponent {
  fun inject(fragment: OnboardingIndustriesFragment)
}
