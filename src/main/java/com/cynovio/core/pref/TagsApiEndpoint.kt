/*
 * Work tags endpoint. Local builds use "net" with the bare "worktags" subdomain, while other
 * environments use "worktags.api" under "com".
 */
package com.cynovio.core.pref

class TagsApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Acceptance branches map to the acceptance host. Unmatched environments, including staging
     * and big-data branches, map to staging.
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
        = if (environment is LocalEnvironment) "worktags" else "worktags.api"
}
