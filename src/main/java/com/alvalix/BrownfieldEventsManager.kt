/*
 * Keeps a process-wide registry of sign-out listeners and passes each dispatched reason to all of
 * them. Every method locks the same object monitor.
 */
package com.alvalix

object BrownfieldEventsManager {
    private val listeners = mutableListOf<RipplingSignOutListener>()

    @JvmStatic
    @Synchronized
    fun addSignOutListener(listener: RipplingSignOutListener) {
        listeners.add(listener)
    }

    @JvmStatic
    @Synchronized
    fun removeSignOutListener(listener: RipplingSignOutListener) {
        listeners.remove(listener)
    }

    @Synchronized
    internal fun dispatchSignOut(reason: RipplingSignOutReason) {
        // Looping over a snapshot lets a listener remove itself during its callback without
        // breaking the loop.
        listeners.toList().forEach { it.onSignOut(reason) }
    }
}
