/*
 * Holds dashboard constants; the loading-dialog key is built on the shared prefix.
 */
package com.valnotix.wiw.ui.dashboard

internal object DashboardKeys {
    const val PUSH_NOTIFICATION_PERMISSION_KEY = 1002
    internal const val PREFIX = "com.valnotix.wiw.dashboard"
    internal const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
