/*
 * Dagger subcomponent that injects AvailabilityActivity using AvailabilityActivityModule bindings
 * within its own scope.
 */
package com.valnotix.wiw.availability

import dagger.Subcomponent

@Subcomponent(modules = [(AvailabilityActivityModule::class)])
@AvailabilityActivityScope
interface AvailabilityActivityComponent {
    fun inject(activity: AvailabilityActivity)
}
