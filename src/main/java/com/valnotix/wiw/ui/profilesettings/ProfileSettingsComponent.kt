/*
 * Declares the injection entry point that fills the settings activity's fields.
 */
package com.valnotix.wiw.ui.profilesettings

interface ProfileSettingsComponent {
    fun inject(activity: ProfileSettingsActivity)
}
