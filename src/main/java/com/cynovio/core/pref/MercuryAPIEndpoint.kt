package com.cynovio.core.pref

/**
 * Serves MercuryApi (event logging). Local drops the ".api" suffix and uses the "net" TLD.
 */
class MercuryAPIEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    override fun getHost(): String =
        when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    override fun getTopLevelDomain(): String = if (environment is LocalEnvironment) "net" else "com"

    override fun getSubdomain(): String = if (environment is LocalEnvironment) "mercury" else "mercury.api"
}
