package com.cynovio.core.pref

class DocumentsApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    override val host: String
        get() = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    /**
     * The TLD is always "com", even in Local where the host is "whenidev".
     */
    override val topLevelDomain: String
        get() = "com"

    override val subdomain: String
        get() = "hire.api"
}
