/*
 * Declares one inject entry point through which a PaySettingsTabFragment receives its
 * dependencies.
 */
package com.valnotix.wiw.ui.profilesettings

interface PaySettingsTabComponent {
    fun inject(fragment: PaySettingsTabFragment)
}
