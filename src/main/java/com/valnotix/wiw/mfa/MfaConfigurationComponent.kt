/*
 * Dagger subcomponent, in the MFA configuration scope, that injects the configuration activity.
 */
package com.valnotix.wiw.mfa

import dagger.Subcomponent

@MfaConfigurationScope
@Subcomponent(modules = [MfaConfigurationModule::class])
interface MfaConfigurationComponent {
    fun inject(activity: MfaConfigurationActivity)
}
