/*
 * Exposes a JavaScript module named RNBadge that sets the app icon badge through ShortcutBadger
 * and returns the last count set.
 */
package com.dalvirio

import android.util.Log
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import me.leolin.shortcutbadger.ShortcutBadger

class BadgeModule : Module() {
  /**
   * Updated only after a set succeeds, so getBadgeCount reports the last count that did not throw;
   * it starts at 0 for each module instance.
   */
  private var badgeCount: Int = 0
  
    override fun definition() = ModuleDefinition {
    Name("RNBadge")

    AsyncFunction("setBadgeCount") { count: Int ->
      val reactContext = appContext.reactContext ?: throw Exceptions.ReactContextLost()
      
      try {
        // Zero clears the badge rather than applying it.
        if (count == 0) {
          ShortcutBadger.removeCount(reactContext.applicationContext)
        } else {
          ShortcutBadger.applyCountOrThrow(reactContext.applicationContext, count)
        }
        badgeCount = count
      } catch (e: Exception) {
        Log.d("RNBadge", "Could not set badge count: ${e.message}")
        throw Exception("Failed to set badge count to $count: ${e.message}", e)
      }
    }
    
    AsyncFunction("getBadgeCount") {
      return@AsyncFunction badgeCount
    }
  }
}
