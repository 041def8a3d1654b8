/*
 * A Dagger subcomponent that injects EntryHistoryActivity with the bindings from
 * EntryHistoryModule.
 */
package com.valnotix.wiw.attendance.timesheets.history

import dagger.Subcomponent

@Subcomponent(modules = [EntryHistoryModule::class])
interface EntryHistoryComponent {
    fun inject(activity: EntryHistoryActivity)
}
