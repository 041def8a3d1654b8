/*
 * Declares how a site list activity gets its dependencies injected.
 */
package com.valnotix.wiw.sites

interface SiteListComponent {
    fun inject(activity: SiteListActivity)
}
