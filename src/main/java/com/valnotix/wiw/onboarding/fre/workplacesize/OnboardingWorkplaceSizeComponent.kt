/*
 * Declares one method that takes an OnboardingWorkplaceSizeFragment to inject.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize

interface OnboardingWorkplaceSizeComponent {

    fun inject(fragment: OnboardingWorkplaceSizeFragment)
}
