package com.valnotix.wiw.bus

import com.valnotix.wiw.di.Injector
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

object SharedEventFlow {
    /**
     * With no replay, events sent while nobody collects are dropped; with collectors, up to 250
     * events are buffered and the oldest are dropped when the buffer is full.
     */
    private val _stateFlow = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 250,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val sharedEvents: SharedFlow<Any> = _stateFlow.asSharedFlow()
    /**
     * Built on first access of the object, so the application component must already be set up.
     */
    val scope: CoroutineScope =
        Injector.applicationComponent.contextProvider().createScope(Dispatchers.IO)

    init {
        _stateFlow.buffer(capacity = 250, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    fun sendEvent(event: Any) {
        // When the event can't be emitted right away, emit it from the scope and suspend until it is taken
        if (_stateFlow.tryEmit(event).not()) {
            // Suspends until every collector has taken the event; a breadcrumb is recorded only on
            // this path.
            scope.launch {
                _stateFlow.emit(event)
                addBreadcrumb(event)
            }
        }
    }

    private fun addBreadcrumb(event: Any) {
        Breadcrumb().apply {
            category = "SharedEventFlow"
            message = event.toString()
            level = SentryLevel.INFO
        }.also { Sentry.addBreadcrumb(it) }
    }
}
