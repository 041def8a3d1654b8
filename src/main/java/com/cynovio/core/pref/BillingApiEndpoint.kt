package com.cynovio.core.pref

class BillingApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Only acceptance branches use the acceptance host; every other unmatched environment uses the
     * staging host.
     */
    override val host: String
        get() = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    override val topLevelDomain: String
        get() = if (environment is LocalEnvironment) "net" else "com"

    /**
     * In Local the subdomain is "billing", without ".api".
     */
    override val subdomain: String
        get() = if (environment is LocalEnvironment) "billing" else "billing.api"
}
