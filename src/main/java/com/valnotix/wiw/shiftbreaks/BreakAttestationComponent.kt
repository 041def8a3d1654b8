/*
 * Dagger subcomponent scoped to the break attestation screen, combining its screen and use-case
 * modules to inject BreakAttestationActivity.
 */
package com.valnotix.wiw.shiftbreaks

import dagger.Subcomponent

@BreakAttestationScope
@Subcomponent(
    modules = [
        BreakAttestationModule::class,
        BreakAttestationUseCasesModule::class
    ]
)
interface BreakAttestationComponent {
    fun inject(activity: BreakAttestationActivity)
}
