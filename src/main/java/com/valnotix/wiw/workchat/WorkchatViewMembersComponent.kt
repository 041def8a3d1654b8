/*
 * Dagger subcomponent that injects the members fragment through its module.
 */
package com.valnotix.wiw.workchat

import dagger.Subcomponent

@Subcomponent(modules = [WorkchatViewMembersModule::class])
interface WorkchatViewMembersComponent {
    fun inject(view: WorkchatViewMembersFragment)
}
