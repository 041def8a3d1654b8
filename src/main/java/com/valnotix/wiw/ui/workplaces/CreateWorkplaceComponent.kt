/*
 * Dagger subcomponent that installs CreateWorkplaceModule and injects CreateWorkplaceFragment.
 */
package com.valnotix.wiw.ui.workplaces

import dagger.Subcomponent

@Subcomponent(modules = [CreateWorkplaceModule::class])
interface CreateWorkplaceComponent {
    fun inject(fragment: CreateWorkplaceFragment)
}
