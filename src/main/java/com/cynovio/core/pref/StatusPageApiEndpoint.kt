/*
 * Status page endpoint with one fixed URL for every environment. The host, top-level domain and
 * subdomain getters throw, so callers must use getUrl.
 */
package com.cynovio.core.pref

class StatusPageApiEndpoint(
    environment: APIEnvironment
) : APIEndpoint(environment) {
    override fun getUrl(): String
        = "https://status-page.example/"

    override fun getHost(): String
        = throw RuntimeException("Call getUrl() directly")

    override fun getTopLevelDomain(): String
        = throw RuntimeException("Call getUrl() directly")

    override fun getSubdomain(): String
        = throw RuntimeException("Call getUrl() directly")

    private val API_VERSION = 1
}
