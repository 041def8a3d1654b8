/*
 * Gathers trace logging helpers behind static companion functions that forward to one private
 * instance. When isLoggingEnabled is set, logToTrace packs the message, version fields, an ISO
 * timestamp, the thread name, optional user, account and error details, and deviceId into one JSON
 * object. It logs that object at debug level under the WIWTRACE tag. The other helpers give the
 * trace file, an environment name and the Sentry user.
 */
package com.valnotix.wiw.util.logging

import android.content.Context
import com.google.gson.JsonObject
import com.valnotix.wiw.account.AccountImpl
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.util.toIso8601PlusNanosString
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceEnvironment
import com.cynovio.core.pref.StagingEnvironment
import io.sentry.Sentry
import java.io.File
import org.joda.time.DateTime
import timber.log.Timber

class LoggingUtils {

    /**
     * This function should __NOT__ be called directly, use logToTrace() instead
     */
    private fun logToTraceInternal(
        message: String,
        user: User? = null,
        account: Account? = null,
        throwable: Throwable? = null,
    ) {
        if (!isLoggingEnabled) {
            return
        }
        val json = JsonObject()
        json.addProperty("message", message)
        // The version fields are fixed literals written into every entry.
        json.addProperty("versionCode", 1752)
        json.addProperty("versionName", "14.4-1752")
        json.addProperty("versionNumber", "14.4")

        // Convert Joda DateTime to ISO string
        val time = DateTime.now()
        val isoString = time.toIso8601PlusNanosString()
        json.addProperty("timestamp", isoString)
        val threadName = Thread.currentThread().name
        json.addProperty("threadName", threadName)

        // Only the throwable's message goes into the JSON, while the full throwable is passed to
        // Timber below.
        throwable?.let { json.addProperty("error", it.message) }

        // User and account fields appear only when those arguments are given, and the is-checks
        // record whether each is the NullUser or InvalidAccountVM type.
        user?.let {
            json.addProperty("userId", it.id)
            json.addProperty("user.isDeleted", it.isDeleted)
            json.addProperty("isNullUser", (it is UserModule.NullUser))
        }

        account?.let {
            json.addProperty("accountId", it.id)
            json.addProperty("account.isDeactivated", it.isDeactivated)
            json.addProperty("isInvalidAccount", (it is AccountImpl.InvalidAccountVM))
        }

        deviceId?.let { json.addProperty("deviceId", it) }
        // Both branches log at debug priority under the WIWTRACE tag, which TraceDebugTree needs;
        // only the first also carries the stack trace.
        throwable?.let {
            Timber.tag(LogTags.WIWTRACE.toString()).d(throwable, json.toString())
        } ?: Timber.tag(LogTags.WIWTRACE.toString()).d(json.toString())
    }

    /**
     * This function should __NOT__ be called directly, use getLogFile() instead
     */
    private fun getLogFileInternal(context: Context): File {
        // This file sits in the app data directory, outside the filesDir where FileLogger writes.
        return File(context.applicationInfo.dataDir + "/wiwTraceDebug.log")
    }

    /**
     * This function should __NOT__ be called directly, use getLogglyEnvName() instead
     */
    private fun getLogglyEnvNameInternal(apiEnvironment: APIEnvironment): String {
        // Only staging and acceptance are told apart, and any other environment maps to
        // production.
        return if (apiEnvironment is StagingEnvironment) {
            "staging"
        } else if (apiEnvironment is AcceptanceEnvironment) {
            "acceptance"
        } else {
            "production"
        }
    }

    companion object {
        private val instance = LoggingUtils()

        /**
         * deviceId is set from outside, and while it is null the deviceId property is left out of
         * entries.
         */
        var deviceId: String? = null
        var isLoggingEnabled: Boolean = false

        @JvmStatic
        fun logToTrace(
            message: String,
            user: User? = null,
            account: Account? = null,
            throwable: Throwable? = null,
        ) {
            if (!isLoggingEnabled) {
                return
            }
            instance.logToTraceInternal(message, user, account, throwable)
        }
        @JvmStatic
        fun getLogFile(context: Context): File {
            return instance.getLogFileInternal(context)
        }

        @JvmStatic
        fun getLogglyEnvName(apiEnvironment: APIEnvironment): String {
            return instance.getLogglyEnvNameInternal(apiEnvironment)
        }

        @JvmStatic
        fun setSentryUser(currentUser: User) {
            val user = io.sentry.protocol.User()
            // loginId becomes the Sentry user id, while the user id, account id and role go into
            // data as strings.
            user.id = "${currentUser.loginId}"
            user.email = currentUser.email
            user.data = mapOf(
                "userId" to "${currentUser.id}",
                "accountId" to "${currentUser.accountId}",
                "role" to "${currentUser.role}",
            )
            Sentry.setUser(user)
        }
    }

}
