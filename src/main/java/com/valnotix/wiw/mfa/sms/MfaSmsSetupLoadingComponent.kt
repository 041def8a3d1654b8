/*
 * Dagger subcomponent, scoped per fragment, that injects MfaSmsSetupLoadingFragment using the
 * bindings from MfaSmsSetupLoadingModule.
 */
package com.valnotix.wiw.mfa.sms

import com.valnotix.wiw.di.PerFragment
import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [MfaSmsSetupLoadingModule::class])
interface MfaSmsSetupLoadingComponent {
    fun inject(mfaSmsSetupLoadingFragment: MfaSmsSetupLoadingFragment)
}
