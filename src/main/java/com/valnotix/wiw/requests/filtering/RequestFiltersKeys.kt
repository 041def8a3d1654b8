/*
 * Package-prefixed string keys for a loading dialog, an origin argument and the retained
 * presenter.
 */
package com.valnotix.wiw.requests.filtering

object RequestFiltersKeys {
    const val PREFIX: String = "com.valnotix.wiw.requests.filtering"

    const val LOADING_DIALOG: String = "$PREFIX.loadingDialog"

    const val ARG_ORIGIN: String = "$PREFIX.arg.origin"

    const val SAVED_PRESENTER: String = "$PREFIX.savedPresenter"
}
