/*
 * Dagger subcomponent under ShiftBreakScope that injects BreakReminderBottomDialogFragment from
 * ShiftBreakModule.
 */
package com.valnotix.wiw.shiftbreaks

import dagger.Subcomponent

@ShiftBreakScope
@Subcomponent(modules = [ShiftBreakModule::class])
interface ShiftBreakComponent {

    fun inject(fragment: BreakReminderBottomDialogFragment)
}
