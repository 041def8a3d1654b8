/*
 * Constant keys, request codes and tags for the site detail screen; SAVED_PRESENTER is the key
 * under which SiteDetailModule keeps its presenter in the configuration retainer.
 */
package com.valnotix.wiw.sites

object SiteDetailKeys {
    const val ARG_ID = "com.valnotix.wiw.site.arg.siteId"
    const val PREFIX = "com.valnotix.wiw.site"
    const val SCREEN = "siteDetail"
    const val SAVED_PRESENTER = "com.valnotix.wiw.site.detail.savedPresenter"
    const val ARG_CHANGES_MADE = "com.valnotix.wiw.site.arg.changesMade"
    const val REQUEST_CODE_SITE_DETAIL = 1001
    const val REQUEST_CODE_EDIT_SITE = 1002
    const val LOADING_FRAGMENT = "com.valnotix.wiw.site.detail.loadingFragment"
}
