/*
 * Dagger subcomponent that injects the activity from the module's bindings.
 */
package com.valnotix.wiw.sites

import dagger.Subcomponent

@Subcomponent(modules = [SiteCreateUpdateModule::class])
interface SiteCreateUpdateComponent {
    fun inject(activity: SiteCreateUpdateActivity)
}
