/*
 * Prefixed keys for the retained presenter and the loading dialog, plus the Google sign-in request
 * code.
 */
package com.valnotix.wiw.login

object LoginKeys {
    const val PREFIX = "com.valnotix.wiw.login.login"
    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
    const val LOGIN_LOADING_DIALOG = "$PREFIX.loading_dialog"
    const val REQUEST_CODE_GOOGLE_SIGNIN = 6006
}
