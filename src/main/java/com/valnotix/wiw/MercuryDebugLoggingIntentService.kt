/*
 * Runs on a JobIntentService queue to report a Throwable as a Debug event through MercuryLogger.
 * Callers build an Intent with newIntent, carrying the throwable as a serializable extra plus a
 * debug id and name, and pass it to enqueueWork. Later, onHandleWork reads those extras back,
 * renders the stack trace to text, trims long traces, and logs the result with the injected user's
 * ids. The string keys name both Intent extras and logged event fields.
 */
package com.valnotix.wiw

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.services.UniqueIntentServiceIDs
import com.cynovio.core.model.User
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * KEY_DEBUG_ID and KEY_DEBUG_NAME serve as both Intent extra keys and event field names; the other
 * keys only name event fields.
 */
private const val KEY_DEBUG_ID = "debugId"
private const val KEY_DEBUG_NAME = "debugName"
private const val KEY_STACK_TRACE_HEAD = "stackTraceHead"
private const val KEY_STACK_TRACE_TAIL = "stackTraceTail"
private const val KEY_TARGET_PERSON_ID = "targetPersonId"
private const val KEY_TARGET_USER_ID = "targetUserId"

class MercuryDebugLoggingIntentService : JobIntentService() {

    @Inject
    lateinit var mercuryLogger: MercuryLogger

    @Inject
    lateinit var user: User

    init {
        // Injection runs at construction, so mercuryLogger and user are already set when
        // onHandleWork reads them.
        Injector.userComponent.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // The cast throws if the extra is absent, so intents must come from newIntent or otherwise
        // carry KEY_THROWABLE.
        val e = intent.getSerializableExtra(KEY_THROWABLE) as Throwable

        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        val stackTrace = writer.toString()
        // Splitting on the platform line separator gives one entry per trace line, and that count
        // decides below whether the trace is trimmed.
        val errors = stackTrace.split(System.getProperty("line.separator") ?: "\n")

        var debugId: String? = intent.getStringExtra(KEY_DEBUG_ID)
        // An absent or empty extra falls back to DebugBean.DEFAULT, the same default newIntent
        // uses.
        if (debugId.isNullOrEmpty()) {
            debugId = DebugBean.DEFAULT.debugId
        }

        var debugName: String? = intent.getStringExtra(KEY_DEBUG_NAME)
        if (debugName.isNullOrEmpty()) {
            debugName = DebugBean.DEFAULT.debugName
        }

        // Long traces are sent as the first and last 50 lines
        val stackTraceHead: String
        var stackTraceTail: String? = null
        if (errors.size > 50) {
            stackTraceHead = errors.subList(0, 50).joinToString("\n")
            stackTraceTail = errors.subList(errors.size - 50, errors.size - 1).joinToString("\n")
        } else {
            stackTraceHead = stackTrace
        }

        mercuryLogger.logEvent(EventType.Debug) {
            put(KEY_DEBUG_NAME, debugName)
            put(KEY_DEBUG_ID, debugId)
            put(KEY_STACK_TRACE_HEAD, stackTraceHead)
            put(KEY_STACK_TRACE_TAIL, stackTraceTail)
            // A user id of 0 is sent as null rather than as "0".
            put(KEY_TARGET_USER_ID, if (user.id != 0L) user.id.toString() else null)
            put(KEY_TARGET_PERSON_ID, user.loginId.toString())
        }
    }

    companion object {

        private const val KEY_THROWABLE = "key_throwable"

        @JvmStatic
        fun newIntent(
            throwable: Throwable,
            debug: DebugBean = DebugBean.DEFAULT
        ): Intent {
            val intent = Intent()
            intent.putExtra(KEY_THROWABLE, throwable)
            intent.putExtra(KEY_DEBUG_ID, debug.debugId)
            intent.putExtra(KEY_DEBUG_NAME, debug.debugName)
            return intent
        }

        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            // Every call passes the same job ID, so all debug reports share one work queue.
            JobIntentService.enqueueWork(
                context,
                MercuryDebugLoggingIntentService::class.java,
                UniqueIntentServiceIDs.MERCURY_DEBUG.id,
                intent
            )
        }

        @JvmStatic
        fun enqueueWork(
            context: Context,
            throwable: Throwable,
            debug: DebugBean = DebugBean.DEFAULT
        ) {
            enqueueWork(context, newIntent(throwable, debug))
        }
    }
}
