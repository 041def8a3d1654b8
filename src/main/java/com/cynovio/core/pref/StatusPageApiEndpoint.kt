package com.cynovio.core.pref

class StatusPageApiEndpoint(
    environment: APIEnvironment
) : APIEndpoint(environment) {
    /**
     * The URL is fixed and does not depend on the environment.
     */
    override val url: String
        get() = "https://status-page.example/"

    /**
     * These parts throw on every read, so callers must read url instead of building it from parts.
     */
    override val host: String
        get() = throw RuntimeException("Call getUrl() directly")

    override val topLevelDomain: String
        get() = throw RuntimeException("Call getUrl() directly")

    override val subdomain: String
        get() = throw RuntimeException("Call getUrl() directly")

    private val API_VERSION = 1
}
