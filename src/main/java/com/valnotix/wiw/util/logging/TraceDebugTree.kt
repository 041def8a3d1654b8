/*
 * A Timber tree that acts only on debug messages tagged WIWTRACE and ignores all others. Each such
 * message is written to logcat, sent to Loggly, and appended as one line to the file from
 * LoggingUtils.getLogFile.
 */
package com.valnotix.wiw.util.logging

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.github.tony19.loggly.ILogglyClient
import com.github.tony19.loggly.LogglyClient
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class TraceDebugTree(context: Context, private val logglyClient: LogglyClient) : Timber.Tree() {
    private val logFilePath: File

    init {
        val logFile = LoggingUtils.getLogFile(context)
        // The file is created only when missing and limited to owner read and write, while an
        // existing file keeps its permissions.
        if (!logFile.exists()) {
            logFile.createNewFile()
            logFile.setWritable(true, true)
            logFile.setReadable(true, true)
        }
        logFilePath = logFile
    }

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority == Log.DEBUG && tag == LogTags.WIWTRACE.toString()) {
            if (throwable != null) {
                Log.d(tag, message, throwable)
            } else {
                Log.d(tag, message)
            }

            // Loggly reports back through this callback, and a failure is only written to logcat
            // while success is ignored.
            logglyClient.log(message, object : ILogglyClient.Callback {
                override fun failure(error: String?) {
                    Log.d(tag, "failed to send loggly log; error=$error")
                }

                override fun success() {
                    // do nothing
                }
            })

            try {
                // The file is opened in append mode for each message, and any exception is caught
                // here so a file error does not reach the caller.
                val fos = SentryFileOutputStream.Factory.create(FileOutputStream(logFilePath, true), logFilePath, true)
                val sfw = SentryFileWriter(fos.fd)
                sfw.write(message + "\n")
                sfw.flush()
                sfw.close()
                fos.close()
            } catch (e: Exception) {
                Log.d(tag, "exception thrown while trying to write out to debug log file", e)
            }
        }
    }
}
