package com.valnotix.wiw

import android.content.Context
import com.cynovio.core.pref.APIEnvironment
import com.posthog.PostHog
import com.posthog.PostHogConfig

/**
 * Sets up the shared PostHog client with the application's key and host.
 */
class PosthogManager(private val context: Context) {

    /**
     * @param debug turns on PostHog's own debug logging
     * @param environment its name is sent with every event as "environment"
     */
    fun enable(debug: Boolean, environment: APIEnvironment) {
        val app = context.applicationContext as CynoVioApplication
        val config = PostHogConfig(app.appKey, CynoVioApplication.POSTHOG_HOST).apply {
            this.debug = debug
        }
        PostHog.setup(config)
        PostHog.register("environment", environment.name)
    }
}
