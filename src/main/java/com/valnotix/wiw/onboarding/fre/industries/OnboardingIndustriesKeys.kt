/*
 * String keys built from one shared prefix for error handling, dialogs and presenter retention.
 */
package com.valnotix.wiw.onboarding.fre.industries

object OnboardingIndustriesKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding.industry"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
