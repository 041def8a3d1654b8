package com.cynovio.core.pref

/**
 * Provides subdomain and domain required to constructing endpoint uris for API calls.
 * @see APIEndpoint
 */
class HireApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Unlike ShiftsApiEndpoint, the subdomain is the same in every environment.
     */
    override fun getSubdomain(): String = "hire.api"
    /**
     * Any environment not listed, including a new subtype, falls through to the staging host.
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
