/*
 * Dagger subcomponent that injects the add-user screen's presenter.
 */
package com.valnotix.wiw.guidedsetup

import dagger.Subcomponent

@Subcomponent(modules = [GuidedScheduleAddUserModule::class])
interface GuidedScheduleAddUserComponent {
    fun inject(activity: GuidedScheduleAddUserActivity)
}
