/*
 * Supplies the attendance service's host, top-level domain and subdomain for each environment.
 * Local builds use "net" and drop the ".api" subdomain suffix.
 */
package com.cynovio.core.pref

class AttendanceApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Acceptance branches share the acceptance host. Any other unmatched environment, staging
     * branches included, falls back to staging.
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
        = if (environment is LocalEnvironment) "attendance" else "attendance.api"
}
