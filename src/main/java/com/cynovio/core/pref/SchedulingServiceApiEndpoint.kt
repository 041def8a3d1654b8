/*
 * Scheduling endpoint on the shifts subdomain. Locally it drops ".api" yet keeps "com", unlike
 * endpoints that switch to "net".
 */
package com.cynovio.core.pref

class SchedulingServiceApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    override fun getSubdomain(): String
        = if (environment is LocalEnvironment) "shifts" else "shifts.api"

    /**
     * Acceptance branches share the acceptance host, and any other unmatched environment falls
     * back to staging.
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
}
