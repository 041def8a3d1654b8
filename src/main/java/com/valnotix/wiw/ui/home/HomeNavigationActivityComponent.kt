/*
 * Declares the home activity's Dagger subcomponent, which injects HomeNavigationActivity using
 * HomeNavigationActivityModule's scoped bindings.
 */
package com.valnotix.wiw.ui.home

import dagger.Subcomponent

@HomeNavigationActivityScope
@Subcomponent(modules = [HomeNavigationActivityModule::class])
interface HomeNavigationActivityComponent {
    /**
     * The [subcomponent]'s exposed interface
     */
    fun inject(activity: HomeNavigationActivity)
}
