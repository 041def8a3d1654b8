/*
 * Dagger subcomponent that injects the verification activity through MfaVerifyLoginCodeModule.
 */
package com.valnotix.wiw.mfa.login

import dagger.Subcomponent

@Subcomponent(modules = [
    (MfaVerifyLoginCodeModule::class)
])
interface MfaVerifyLoginCodeComponent {

    fun inject(activity: MfaVerifyLoginCodeActivity)
}
