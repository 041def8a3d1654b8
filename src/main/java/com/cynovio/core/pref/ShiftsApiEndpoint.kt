package com.cynovio.core.pref

/**
 * Provides subdomain and domain required to constructing endpoint uris for API calls.
 * @see APIEndpoint
 */
class ShiftsApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Only LocalEnvironment uses bare "shifts". Every other environment gets "shifts.api".
     */
    override fun getSubdomain(): String = if (environment is LocalEnvironment) { "shifts" } else { "shifts.api" }
    /**
     * Same host mapping as HireApiEndpoint. Unlisted environments resolve to staging.
     */
    override fun getHost(): String =
        when (environment) {
            is AcceptanceEnvironment -> "acme-acceptance"
            is LocalEnvironment -> "acmedev"
            is ProductionEnvironment -> "acme-production"
            else -> "acme-staging"
        }

    override fun getTopLevelDomain(): String = "example"
}
