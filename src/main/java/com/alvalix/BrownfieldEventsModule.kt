/*
 * Exposes a JavaScript-callable emitSignedOut function under the name RNBrownfieldEvents. It
 * parses the raw string into a reason and notifies the native sign-out listeners.
 */
package com.alvalix

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class BrownfieldEventsModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("RNBrownfieldEvents")

        Function("emitSignedOut") { reason: String ->
            BrownfieldEventsManager.dispatchSignOut(
                RipplingSignOutReason.fromRaw(reason)
            )
        }
    }
}
