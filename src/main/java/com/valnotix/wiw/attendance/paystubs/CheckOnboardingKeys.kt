/*
 * Holds the key under which the onboarding presenter is retained across recreation.
 */
package com.valnotix.wiw.attendance.paystubs

object CheckOnboardingKeys {
    const val PREFIX = "com.valnotix.wiw.check.onboarding"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
