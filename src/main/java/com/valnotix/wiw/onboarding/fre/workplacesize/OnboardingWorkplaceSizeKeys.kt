/*
 * Holds the namespaced key under which the workplace-size presenter is retained.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize

object OnboardingWorkplaceSizeKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding.workplaceSize"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
