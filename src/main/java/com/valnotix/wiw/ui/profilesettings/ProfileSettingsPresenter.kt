/*
 * Answers the pay-tab check for the current user and records onboarding progress in preferences.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.cynovio.core.model.User

class ProfileSettingsPresenter (
    val currentUser: User,
    val featureRouter: FeatureRouter,
    val appPreferences: AppPreferences,
) {
    /**
     * This is computed once at construction, so a retained presenter keeps the value it had when
     * it was built.
     */
    val isPayTabEnabled = featureRouter.isPayTabEnabled(currentUser)

    fun setEmployeeOnboardingAsSeen() {
        // This writes back a copy with only configNotifications set to true and keeps the other
        // stored fields.
        appPreferences.setEmployeeOnboardingStatus(
            appPreferences.getEmployeeOnboardingStatus().copy(configNotifications = true))
    }
}
