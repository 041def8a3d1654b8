/*
 * Appends timestamped, tagged lines to debug_logs.txt in the app's internal files directory
 * through Sentry's instrumented file writer. Write failures go to logcat through Sentry's adapter
 * instead of being thrown.
 */
package com.valnotix.wiw.util.logging

import android.content.Context
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File-based logger using Sentry's file wrapper API.
 * Writes debug logs to app's internal storage.
 */
class FileLogger private constructor() {
    
    companion object {
        private var instance: FileLogger? = null
        
        fun getInstance(): FileLogger {
            // The instance is created on the first call and reused after that.
            if (instance == null) {
                instance = FileLogger()
            }
            return instance!!
        }
    }
    
    fun log(context: Context, tag: String, message: String) {
        // The timestamp follows the device locale, and each entry ends in a newline so entries
        // stay one per line.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logEntry = "$timestamp [$tag]: $message\n"
        
        try {
            // Append through Sentry's SentryFileWriter
            val logFile = File(context.filesDir, "debug_logs.txt")
            // Append mode plus use means each call opens the file, adds one entry and closes it,
            // so earlier entries are kept.
            SentryFileWriter(logFile, true).use { sentryFileWriter ->
                sentryFileWriter.append(logEntry)
            }
        } catch (e: IOException) {
            SentryLogcatAdapter.e("FileLogger", "Failed to write log", e)
        }
    }
}
