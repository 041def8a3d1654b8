package com.twilio.util

import android.os.Process
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

actual fun newSingleThreadCoroutineContext(name: String): CoroutineDispatcher {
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
    try {
        Process.setThreadPriority(priority)
    } catch (cause: Throwable) {
        TwilioLogger.getLogger("setThreadPriority").w("Exception in Process.setThreadPriority($priority)", cause)
    }
}
