package com.cynovio.core.pref

class ConfigApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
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
     * Unlike most endpoints, the subdomain stays "config.api" even in Local, where the TLD is
     * "net".
     */
    override val subdomain: String
        get() = "config.api"
}
