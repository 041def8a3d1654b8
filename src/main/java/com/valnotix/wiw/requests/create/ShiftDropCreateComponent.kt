/*
 * Dagger subcomponent in ShiftDropCreateScope that injects ShiftDropCreateActivity through
 * ShiftDropCreateModule.
 */
package com.valnotix.wiw.requests.create

import dagger.Subcomponent

@ShiftDropCreateScope
@Subcomponent(modules = [ShiftDropCreateModule::class])
interface ShiftDropCreateComponent {
    fun inject(activity: ShiftDropCreateActivity)
}
