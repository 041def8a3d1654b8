/*
 * Exposes an async getStartupTime function under RNStartupTime that resolves with the stored
 * launch time.
 */
package com.elmetro

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class StartupTimeModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("RNStartupTime")
        
        AsyncFunction("getStartupTime") {
            // The Long is sent as a decimal string, so the default 0L arrives as "0".
            mapOf("launchTime" to StartupTimeManager.startTime.toString())
        }
    }
}
