/*
 * Tasks endpoint that overrides only the subdomain: "tasks-api" with a hyphen locally, "tasks.api"
 * elsewhere.
 */
package com.cynovio.core.pref

class TasksApiEndpoint(environment: APIEnvironment) : APIEndpoint(environment) {
    override fun getSubdomain(): String
        = if (environment is LocalEnvironment) "tasks-api" else "tasks.api"
}
