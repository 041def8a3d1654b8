package com.cynovio.core.pref

class IntegrationsApiEndpoint(
    environment: APIEnvironment
) : APIEndpoint(environment) {
    /**
     * Only the subdomain is overridden; host and TLD come from APIEndpoint.
     */
    override val subdomain: String
        get() = "integrations-go.api"
}
