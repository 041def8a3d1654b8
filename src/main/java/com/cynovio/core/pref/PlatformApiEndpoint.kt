package com.cynovio.core.pref

class PlatformApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * The production host is "cynovio", without the "-production" suffix used by most other
     * endpoints.
     */
    override fun getHost(): String
        = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio"
            else -> "cynovio-staging"
        }

    override fun getTopLevelDomain(): String
        = if (environment is LocalEnvironment) "net" else "com"

    override fun getSubdomain(): String
        = "platform.api"
}
