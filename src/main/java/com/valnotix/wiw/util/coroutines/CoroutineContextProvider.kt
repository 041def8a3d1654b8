/*
 * Supplies the app's shared dispatchers and coroutine scopes, building the single-thread, IO and
 * main contexts lazily and reusing them. defaultScope reuses one IO plus SupervisorJob context
 * until its job stops being active, while createScope makes a fresh supervised scope on each call.
 * Both attach defaultExceptionHandler, so uncaught failures in their launched coroutines are only
 * logged.
 */
package com.valnotix.wiw.util.coroutines

import com.valnotix.wiw.util.OpenForTesting
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import timber.log.Timber

@OpenForTesting
open class CoroutineContextProvider : com.cynovio.core.util.CoroutineContextProvider {
    /**
     * Shared Executors.newSingleThreadExecutor() reference for the app
     */
    val singleThreadDispatcher: ExecutorCoroutineDispatcher by lazy {
        // Work sent to this dispatcher runs in order on one thread.
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }


    /**
     * Shared IO dispatcher for the app
     */
    val IO: CoroutineContext by lazy {
        Dispatchers.IO
    }
    /**
     * Shared Main dispatcher for the app
     */
    override val main: CoroutineContext by lazy {
        Dispatchers.Main
    }

    /**
     * Function form of [main], as some callers write it.
     */
    @JvmName("mainContext")
    final fun getMain(): CoroutineContext = main

    /**
     * Holds the last context given out by defaultContext, and is null until its first read.
     */
    private var contextInternal: CoroutineContext? = null

    // reuses the current context while it is active, otherwise creates a new IO + SupervisorJob context
    val defaultContext: CoroutineContext
        get() {
            val currentContext: CoroutineContext? = contextInternal
            // isActive reads the context's Job, so once a scope built on it is cancelled, the next
            // read swaps in a new context instead of returning the dead one.
            return if (currentContext != null && currentContext.isActive) {
                Timber.w("returning context $currentContext")
                currentContext
            } else {
                val newContext = IO + SupervisorJob()
                contextInternal = newContext
                Timber.w("created new context $newContext")
                newContext
            }
        }

    override fun defaultScope(): CoroutineScope = CoroutineScope(defaultContext + defaultExceptionHandler)

    override fun createScope(dispatcher: CoroutineDispatcher?): CoroutineScope {
        // A null dispatcher falls back to IO, and each call gets its own SupervisorJob, so
        // cancelling one scope leaves the others running.
        return CoroutineScope(
            (dispatcher ?: Dispatchers.IO) + SupervisorJob() + defaultExceptionHandler,
        )
    }

    val defaultExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception, "coroutine error handler caught exception")
        }
    }
}
