/*
 * Dagger subcomponent, built with StartBreakModule, that fills StartBreakFragment's injected
 * presenter.
 */
package com.valnotix.wiw.clockin.fragment

import dagger.Subcomponent

@Subcomponent(modules = [StartBreakModule::class])
interface StartBreakComponent {
    fun inject(fragment: StartBreakFragment)
}
