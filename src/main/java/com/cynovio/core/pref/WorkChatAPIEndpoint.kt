/*
 * Picks the WorkChat host name, top-level domain and subdomain for each environment.
 */
package com.cynovio.core.pref

/**
 * Serves WorkChatApi. Local drops the ".api" suffix and uses the "net" TLD.
 */
class WorkChatAPIEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Any environment not matched above gets the staging host name.
     */
    override fun getHost(): String =
        when (environment) {
            is AcceptanceEnvironment, is AcceptanceBranchEnvironment -> "cynovio-acceptance"
            is LocalEnvironment -> "whenidev"
            is ProductionEnvironment -> "cynovio-production"
            else -> "cynovio-staging"
        }

    override fun getTopLevelDomain(): String = if (environment is LocalEnvironment) "net" else "com"

    /**
     * Local gives "chat", and every other environment gives "chat.api".
     */
    override fun getSubdomain(): String = if (environment is LocalEnvironment) "chat" else "chat.api"
}
