/*
 * Dagger subcomponent that injects the add-your-team fragment from its module.
 */
package com.valnotix.wiw.guidedsetup

import dagger.Subcomponent

@Subcomponent(modules = [GuidedScheduleAddYourTeamModule::class])
interface GuidedScheduleAddYourTeamComponent {
    fun inject(fragment: GuidedScheduleAddYourTeamFragment)
}
