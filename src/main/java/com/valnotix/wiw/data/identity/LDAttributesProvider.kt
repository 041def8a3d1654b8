/*
 * Holds the current attributes in memory and writes each new value to app preferences as JSON. The
 * stored copy is loaded once, at construction, and access to the field is synchronized.
 */
package com.valnotix.wiw.data.identity

import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.OpenForTesting
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@OpenForTesting
open class LDAttributesProvider constructor(private val appPreferences: AppPreferences) {
    private var ldAttributesVM: LDAttributesVM? = null

    init {
        if (ldAttributesVM == null) {
            try {
                ldAttributesVM = Json.decodeFromString(
                    LDAttributesVM.serializer(),
                    appPreferences.getLDAttributes()
                )
            } catch (ignored: Exception) {
                // Missing or unreadable stored attributes leave the cache empty
            }
        }
    }

    @Synchronized
    fun setLDAttributes(attributes: LDAttributesVM) {
        this.ldAttributesVM = attributes
        // Preferences receive the value just assigned, so memory and storage agree by the time the
        // lock is released.
        appPreferences.setLDAttributes(
            Json.encodeToString(
                LDAttributesVM.serializer().nullable,
                ldAttributesVM
            )
        )
    }

    @Synchronized
    fun getLDAttributes(): LDAttributesVM? {
        return ldAttributesVM
    }

    @Synchronized
    fun clear() {
        // Only memory is cleared. Preferences keep the last JSON, which a new instance will load
        // in init.
        ldAttributesVM = null
    }
}
