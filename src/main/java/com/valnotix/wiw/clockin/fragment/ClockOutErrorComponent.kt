/*
 * Dagger subcomponent that injects both clock-out error fragments through ClockOutErrorModule.
 */
package com.valnotix.wiw.clockin.fragment

import dagger.Subcomponent

@Subcomponent(modules = [(ClockOutErrorModule::class)])
interface ClockOutErrorComponent {
    fun inject(fragment: ClockOutErrorFragment)
    fun inject(fragment: ClockOutErrorBottomSheetFragment)
}
