package com.cynovio.core.pref

class LocalEnvironment : APIEnvironment() {
    override val name: String
        get() = "Local"
    override val humanReadableName: String
        get() = "Local"

    /**
     * No extra headers; each read returns a new empty map.
     */
    override val environmentSpecificHeaders: Map<String, String>
        get() = mutableMapOf()
}
