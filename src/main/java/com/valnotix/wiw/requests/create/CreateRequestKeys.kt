package com.valnotix.wiw.requests.create

object CreateRequestKeys {
    const val PREFIX = "com.valnotix.wiw.requests.create"
    /**
     * Expands to com.valnotix.wiw.requests.create.loadingDialog, with no ".key" segment.
     */
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
