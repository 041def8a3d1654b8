/*
 * String keys, built on one prefix, for the loading dialog and the request-id argument.
 */
package com.valnotix.wiw.requests.create

object CreateUpdateTimeOffRequestKeys {

    const val PREFIX = "com.valnotix.wiw.requests.create"

    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"

    /* Args */
    const val ARG_ID = "$PREFIX.arg.requestId"
}
