package com.cynovio.core.pref

class PlatformApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * The production host is "cynovio", without the "-production" suffix used by most other
     * endpoints.
     */
    override val host: String
        get() = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio"
            else -> "cynovio-staging"
        }

    override val topLevelDomain: String
        get() = if (environment is LocalEnvironment) "net" else "com"

    override val subdomain: String
        get() = "platform.api"
}
