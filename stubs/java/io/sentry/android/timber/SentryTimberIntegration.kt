// Stand-in for Sentry's sentry-android-timber (not served by the registry): holds only what this project calls.
// Registered as a Sentry integration, it plants a Timber tree: logs at minEventLevel and above become Sentry events,
// logs at minBreadcrumbLevel and above become breadcrumbs.
package io.sentry.android.timber

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import timber.log.Timber

class SentryTimberIntegration(
    private val minEventLevel: SentryLevel = SentryLevel.ERROR,
    private val minBreadcrumbLevel: SentryLevel = SentryLevel.INFO,
) : Integration {

    override fun register(hub: IHub, options: SentryOptions) {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                val level = when (priority) {
                    Log.ASSERT -> SentryLevel.FATAL
                    Log.ERROR -> SentryLevel.ERROR
                    Log.WARN -> SentryLevel.WARNING
                    Log.INFO -> SentryLevel.INFO
                    else -> SentryLevel.DEBUG
                }
                if (level.ordinal >= minEventLevel.ordinal) {
                    if (t != null) hub.captureException(t) else hub.captureMessage(message, level)
                } else if (level.ordinal >= minBreadcrumbLevel.ordinal) {
                    hub.addBreadcrumb(Breadcrumb().apply {
                        this.level = level
                        category = "Timber"
                        this.message = message
                    })
                }
            }
        })
    }
}
