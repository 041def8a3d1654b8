// Stand-in for Sentry's sentry-android-navigation (not served by the registry): holds only what this project calls.
// Each destination change becomes a navigation breadcrumb on the current Sentry hub.
package io.sentry.android.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import io.sentry.Breadcrumb
import io.sentry.Sentry

class SentryNavigationListener(
    private val enableNavigationBreadcrumbs: Boolean = true,
    private val enableNavigationTracing: Boolean = true,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (!enableNavigationBreadcrumbs) return
        val breadcrumb = Breadcrumb().apply {
            type = "navigation"
            category = "navigation"
            setData("to", destination.route ?: destination.displayName)
        }
        Sentry.addBreadcrumb(breadcrumb)
    }
}
