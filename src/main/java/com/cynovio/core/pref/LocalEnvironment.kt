/*
 * Local development environment whose empty map adds no environment-specific headers, so there is
 * no branch header.
 */
package com.cynovio.core.pref

class LocalEnvironment : APIEnvironment(2) {
    override fun getName(): String
        = "Local"
    override fun getHumanReadableName(): String
        = "Local"

    override fun getEnvironmentSpecificHeaders(): Map<String, String>
        = mutableMapOf()
}
