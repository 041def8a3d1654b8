package com.cynovio.core.pref

class TagsApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Acceptance branches use the acceptance host; staging and BigData branches use the staging
     * host.
     */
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
     * The subdomain is "worktags"; Local drops the ".api" suffix.
     */
    override val subdomain: String
        get() = if (environment is LocalEnvironment) "worktags" else "worktags.api"
}
