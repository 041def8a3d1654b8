/*
 * Shared keys: extra and fragment-tag names built from PREFIX, and request codes that route picker
 * results in onActivityResult.
 */
package com.valnotix.wiw.sites

object SiteCreateUpdateKeys {
    const val PREFIX = "com.valnotix.wiw.site"

    const val ARG_SITE_ID = "$PREFIX.args.siteId"

    const val SAVED_PRESENTER = "$PREFIX.update.savedPresenter"
    const val LOADING_FRAGMENT = "$PREFIX.update.loadingFragment"

    const val REQUEST_CODE_ADDRESS = 2001
    const val REQUEST_CODE_SCHEDULE = 2002
}
