/*
 * Dagger subcomponent that injects a ClockInBottomSheet using ClockInBottomSheetModule.
 */
package com.valnotix.wiw.clockin

import dagger.Subcomponent

@Subcomponent(modules = [ClockInBottomSheetModule::class])
interface ClockInBottomSheetComponent {
    fun inject(button: ClockInBottomSheet)
}
