/*
 * Routes log calls at six level names to Firebase Crashlytics, but only when the injected app
 * reports the production API environment. Every public method funnels into logMessage, which
 * writes one breadcrumb line and, when given a throwable, also records it as a non-fatal
 * exception. The level chosen does not change what is written.
 */
package com.valnotix.wiw.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnotix.wiw.di.Injector
import com.cynovio.core.pref.APIEnvironment

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object CrashlyticsLog {

    @JvmStatic
    @JvmOverloads
    fun wtf(aMessage: String?, aException: Throwable? = null) {
        // Without a caller tag, the line is prefixed with this class's simple name,
        // "CrashlyticsLog".
        val tag = CrashlyticsLog::class.java.simpleName
        // A null message is logged as an empty string.
        logMessage(tag, aMessage ?: "", aException)
    }

    @JvmStatic
    @JvmOverloads
    fun wtf(aLogtag: String, aMessage: String?, aException: Throwable? = null) {
        logMessage(aLogtag, aMessage ?: "", aException)
    }


    @JvmStatic
    @JvmOverloads
    fun e(aMessage: String?, aException:Throwable? = null) {
        val tag = CrashlyticsLog::class.java.simpleName
        logMessage(tag, aMessage ?: "", aException)
    }

    @JvmStatic
    @JvmOverloads
    fun e(aLogtag: String, aMessage: String?, aException:Throwable? = null) {
        logMessage(aLogtag, aMessage ?: "", aException)
    }


    @JvmStatic
    @JvmOverloads
    fun w(aMessage: String?, aException:Throwable? = null) {
        val tag = CrashlyticsLog::class.java.simpleName
        logMessage(tag, aMessage ?: "", aException)
    }

    @JvmStatic
    @JvmOverloads
    fun w(aLogtag: String, aMessage: String?, aException:Throwable? = null) {
        logMessage(aLogtag, aMessage ?: "", aException)
    }


    @JvmStatic
    @JvmOverloads
    fun i(aMessage: String?, aException:Throwable? = null) {
        val tag = CrashlyticsLog::class.java.simpleName
        logMessage(tag, aMessage ?: "", aException)
    }

    @JvmStatic
    @JvmOverloads
    fun i(aLogtag: String, aMessage: String?, aException:Throwable? = null) {
        logMessage(aLogtag, aMessage ?: "", aException)
    }


    @JvmStatic
    @JvmOverloads
    fun d(aMessage: String?, aException:Throwable? = null) {
        val tag = CrashlyticsLog::class.java.simpleName
        logMessage(tag, aMessage ?: "", aException)
    }

    @JvmStatic
    @JvmOverloads
    fun d(aLogtag: String, aMessage: String?, aException:Throwable? = null) {
        logMessage(aLogtag, aMessage ?: "", aException)
    }


    @JvmStatic
    @JvmOverloads
    fun v(aMessage: String?, aException:Throwable? = null) {
        val tag = CrashlyticsLog::class.java.simpleName
        logMessage(tag, aMessage ?: "", aException)
    }

    @JvmStatic
    @JvmOverloads
    fun v(aLogtag: String, aMessage: String?, aException:Throwable? = null) {
        logMessage(aLogtag, aMessage ?: "", aException)
    }

    /**
     * Does nothing when app() returns null or when the environment is anything other than
     * production.
     */
    private fun logMessage(aLogtag: String, aMessage: String, aThrowable:Throwable?) {

        val app = Injector.applicationComponent.app()
        if(app?.apiEnvironment == APIEnvironment.PRODUCTION_ENVIRONMENT) {
            val crashlytics = FirebaseCrashlytics.getInstance()

            crashlytics.let {
                // Produces a line such as "Login: token refresh failed".
                it.log("$aLogtag: $aMessage")
                aThrowable?.let {
                    // Recorded apart from the log line, so the exception appears as its own
                    // non-fatal report.
                    crashlytics.recordException(it)
                }
            }
        }
    }
}
