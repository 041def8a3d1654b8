package com.soldavan

import android.content.Context

/**
 * Tells whether the integration is active for the running host app.
 */
object Brownfield {
    /**
     * Package names of the host apps for which the integration is active.
     */
    private val HOST_PACKAGES: Set<String> = setOf(
        "com.valnotix.wiw",
    )

    /**
     * Whether the current app's package name is one of [HOST_PACKAGES].
     */
    fun isActive(context: Context): Boolean = HOST_PACKAGES.contains(context.packageName)
}
