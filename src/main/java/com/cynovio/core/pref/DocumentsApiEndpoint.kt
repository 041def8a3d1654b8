/*
 * Documents endpoint served under the "hire.api" subdomain. Only the host changes by environment;
 * the top-level domain stays "com" even locally.
 */
package com.cynovio.core.pref

class DocumentsApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Unmatched environments fall back to the staging host.
     */
    override fun getHost(): String
        = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    override fun getTopLevelDomain(): String
        = "com"

    override fun getSubdomain(): String
        = "hire.api"
}
