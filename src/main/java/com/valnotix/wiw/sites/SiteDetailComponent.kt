/*
 * Dagger subcomponent, added with plus in onCreate, that injects SiteDetailActivity's presenter.
 */
package com.valnotix.wiw.sites

import dagger.Subcomponent

@Subcomponent(modules = [SiteDetailModule::class])
interface SiteDetailComponent {
    fun inject(activity: SiteDetailActivity)
}
