/*
 * Config service endpoint. The host and top-level domain vary by environment, but the subdomain
 * stays "config.api" even locally.
 */
package com.cynovio.core.pref

class ConfigApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Acceptance branches resolve to the acceptance host, and anything unmatched resolves to
     * staging.
     */
    override fun getHost(): String
        = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    override fun getTopLevelDomain(): String
        = if (environment is LocalEnvironment) "net" else "com"

    override fun getSubdomain(): String
        = "config.api"
}
