/*
 * Holds a string key built on a shared package-style prefix for the update dialog.
 */
package com.valnotix.wiw.requests.create

object UpdateTimeOffRequestDialogKeys {
    const val PREFIX = "com.valnotix.wiw.requests.update.dialog"
    const val FRAGMENT_KEY = "$PREFIX.key"
}
