package com.valnotix.wiw.onboarding.fre

object OnboardingKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding"
    /**
     * This resolves to "com.valnotix.wiw.onboarding.savedPresenter". KEY_CREATE_WORKPLACE has no
     * prefix.
     */
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val KEY_CREATE_WORKPLACE = "createWorkplace"
}
