package com.cynovio.core.pref

class TasksApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    /**
     * Local uses a hyphen ("tasks-api") instead of a dot.
     */
    override val subdomain: String
        get() = if (environment is LocalEnvironment) "tasks-api" else "tasks.api"
}
