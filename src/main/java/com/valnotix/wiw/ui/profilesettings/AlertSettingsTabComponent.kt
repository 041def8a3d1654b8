/*
 * Injection entry point that supplies the dependencies of an AlertSettingsTabFragment.
 */
package com.valnotix.wiw.ui.profilesettings

interface AlertSettingsTabComponent {
    fun inject(fragment: AlertSettingsTabFragment)
}
