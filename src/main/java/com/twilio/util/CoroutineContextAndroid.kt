/*
 * Builds a dispatcher on one named daemon thread that raises its own Android priority before
 * running the executor's work.
 */
package com.twilio.util

import android.os.Process
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun newSingleThreadCoroutineContext(name: String): CoroutineDispatcher {
    return Executors.newSingleThreadScheduledExecutor {
        Thread(
            {
                setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE)
                it.run()
            },
            name
        ).apply {
            isDaemon = true
        }
    }.asCoroutineDispatcher()
}

private fun setThreadPriority(priority: Int) {
    // A failed priority change is only logged, so the thread still runs at its default priority.
    try {
        Process.setThreadPriority(priority)
    } catch (cause: Throwable) {
        android.util.Log.w("setThreadPriority", "Exception in Process.setThreadPriority($priority)", cause)
    }
}
