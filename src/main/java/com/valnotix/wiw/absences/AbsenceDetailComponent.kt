/*
 * Dagger subcomponent that injects AbsenceDetailActivity using bindings from AbsenceDetailModule.
 */
package com.valnotix.wiw.absences

import dagger.Subcomponent

@Subcomponent(modules = [AbsenceDetailModule::class])
interface AbsenceDetailComponent {
    fun inject(activity: AbsenceDetailActivity)
}
