/*
 * Billing service endpoint. The host varies by environment, and local builds switch to "net" with
 * a plain "billing" subdomain.
 */
package com.cynovio.core.pref

class BillingApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Both acceptance and acceptance-branch environments map to the acceptance host. Unmatched
     * environments, such as big-data branches, fall back to staging.
     */
    override fun getHost(): String
        = when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    override fun getTopLevelDomain(): String
        = if (environment is LocalEnvironment) "net" else "com"

    override fun getSubdomain(): String
        = if (environment is LocalEnvironment) "billing" else "billing.api"
}
