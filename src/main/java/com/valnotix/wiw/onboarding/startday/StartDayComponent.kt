/*
 * Dagger subcomponent that supplies StartDayModule bindings in StartDayScope and injects them into
 * StartDayFragment.
 */
package com.valnotix.wiw.onboarding.startday

import dagger.Subcomponent

@Subcomponent(modules = [StartDayModule::class])
@StartDayScope
interface StartDayComponent {
    fun inject(startDayFragment: StartDayFragment)
}
