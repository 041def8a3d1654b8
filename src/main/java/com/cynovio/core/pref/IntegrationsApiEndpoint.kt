/*
 * Integrations endpoint that overrides only the subdomain, inheriting host and top-level domain
 * from APIEndpoint.
 */
package com.cynovio.core.pref

class IntegrationsApiEndpoint(
    environment: APIEnvironment
) : APIEndpoint(environment) {
    override fun getSubdomain(): String
        = "integrations-go.api"
}
