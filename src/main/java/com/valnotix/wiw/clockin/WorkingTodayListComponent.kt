/*
 * Dagger subcomponent, built with WorkingTodayListModule, that injects a WorkingTodayListFragment.
 */
package com.valnotix.wiw.clockin

import dagger.Subcomponent

@Subcomponent(modules = [WorkingTodayListModule::class])
interface WorkingTodayListComponent {
    fun inject(fragment: WorkingTodayListFragment)
}
