package com.cynovio.core.pref

class AttendanceApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Acceptance branches share the acceptance host; other branch environments, such as staging or
     * BigData, fall through to the staging host.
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
     * Local drops the ".api" suffix and uses the "net" TLD above.
     */
    override val subdomain: String
        get() = if (environment is LocalEnvironment) "attendance" else "attendance.api"
}
