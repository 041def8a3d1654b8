package com.cynovio.core.pref

class SchedulingServiceApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    override val subdomain: String
        get() = if (environment is LocalEnvironment) "shifts" else "shifts.api"

    override val host: String
        get() = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    /**
     * The TLD is always "com", even in Local, where the subdomain drops ".api".
     */
    override val topLevelDomain: String
        get() = "com"
}
