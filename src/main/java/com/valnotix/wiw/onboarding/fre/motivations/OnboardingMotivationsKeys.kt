/*
 * Holds the prefixed key under which the motivations presenter is retained.
 */
package com.valnotix.wiw.onboarding.fre.motivations

object OnboardingMotivationsKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding.motivations"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
