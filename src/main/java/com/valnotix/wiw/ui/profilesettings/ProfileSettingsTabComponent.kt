/*
 * Dagger subcomponent that applies ProfileSettingsTabModule's bindings when injecting the profile
 * tab fragment.
 */
package com.valnotix.wiw.ui.profilesettings

import dagger.Subcomponent

@Subcomponent(modules = [ProfileSettingsTabModule::class])
interface ProfileSettingsTabComponent {

    /**
     * Method to inject the [ProfileSettingsTabFragment]
     */
    fun inject(fragment: ProfileSettingsTabFragment)
}
