/*
 * Dagger subcomponent that fills an AvailabilityDashItem's injected fields using
 * AvailabilityDashItemModule.
 */
package com.valnotix.wiw.availability

import dagger.Subcomponent

@Subcomponent(modules = [AvailabilityDashItemModule::class])
interface AvailabilityDashItemComponent {
    fun inject(dashItem: AvailabilityDashItem)
}
