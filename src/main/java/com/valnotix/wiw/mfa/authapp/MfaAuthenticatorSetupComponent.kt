/*
 * Dagger subcomponent that injects the setup fragment using MfaAuthenticatorSetupModule's
 * bindings.
 */
package com.valnotix.wiw.mfa.authapp

import dagger.Subcomponent

@Subcomponent(modules = [MfaAuthenticatorSetupModule::class])
interface MfaAuthenticatorSetupComponent {

    fun inject(fragment: MfaAuthenticatorSetupFragment)

}
