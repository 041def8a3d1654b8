/*
 * Broadcast receiver that calls startPeriodicWork after boot completion and writes trace log lines
 * on entry and on exit.
 */
package com.valnotix.wiw.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valnotix.wiw.util.logging.LoggingUtils

class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        LoggingUtils.logToTrace("BootCompletedReceiver.onReceive: enter")
        // Both parameters may be null, so a null context or any other action skips scheduling but
        // still logs the finish line.
        if (context != null && intent?.action == "android.intent.action.BOOT_COMPLETED") {
            startPeriodicWork(context)
        }

        LoggingUtils.logToTrace("BootCompletedReceiver.onReceive: finished")
    }
}
