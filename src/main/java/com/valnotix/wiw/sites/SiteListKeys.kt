/*
 * Shared keys for retaining the presenter, plus an add-or-update request code.
 */
package com.valnotix.wiw.sites

internal object SiteListKeys {
    const val PREFIX = "com.valnotix.wiw.sites.list"
    const val REQUEST_CODE_ADD_UPDATE_SITE = 999
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
