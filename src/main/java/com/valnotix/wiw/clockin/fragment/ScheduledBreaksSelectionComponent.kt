/*
 * Dagger subcomponent that injects ScheduledBreaksSelectionFragment using
 * ScheduledBreaksSelectionModule.
 */
package com.valnotix.wiw.clockin.fragment

import dagger.Subcomponent

@Subcomponent(
    modules = [
        ScheduledBreaksSelectionModule::class
    ]
)
interface ScheduledBreaksSelectionComponent {
    fun inject(fragment: ScheduledBreaksSelectionFragment)
}
