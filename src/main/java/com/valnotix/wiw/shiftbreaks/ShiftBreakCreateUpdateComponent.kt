/*
 * Dagger subcomponent, with no scope annotation, that injects ShiftBreakCreateUpdateActivity using
 * ShiftBreakCreateUpdateModule.
 */
package com.valnotix.wiw.shiftbreaks

import dagger.Subcomponent

@Subcomponent(modules = [ShiftBreakCreateUpdateModule::class])
interface ShiftBreakCreateUpdateComponent {

    fun inject(activity: ShiftBreakCreateUpdateActivity)
}
