/*
 * Base presenter for views that observe state: updateState stores a ViewState and publishes it on
 * stateFlow, while captureState only stores it. The coroutine scope is created lazily and replaced
 * once it is inactive. detachView cancels and drops it, so work started after a reattach runs in a
 * fresh scope.
 */
package com.cynovio.core.util.ui

import android.os.Bundle
import com.cynovio.core.util.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive

open class RenderableComposableViewPresenter(
    private val contextProvider: CoroutineContextProvider,
) {
    private var _scopeInternal: CoroutineScope? = null

    /**
     * Builds a new scope on access when none exists or the old one was cancelled, so callers get
     * an active scope even after detachView.
     */
    val scope: CoroutineScope
        get() = _scopeInternal?.let { scope ->
            if (scope.isActive) {
                scope
            } else {
                contextProvider.createScope().also { _scopeInternal = it }
            }
        } ?: contextProvider.createScope().also { _scopeInternal = it }

    open var view: RenderableComposableView? = null

    open var state: ViewState = ViewState.LoadingState.InitialLoadingState

    /**
     * Declared after state, so its first value is InitialLoadingState; StateFlow does not emit a
     * value equal to its current one.
     */
    private val _stateFlow: MutableStateFlow<ViewState> = MutableStateFlow(value = state)

    val stateFlow: StateFlow<ViewState> = _stateFlow.asStateFlow()

    open fun attachView(
        view: RenderableComposableView,
        savedInstanceState: Bundle?,
    ) {
        this.view = view
    }

    open fun detachView() {
        _scopeInternal?.cancel(message = "view detached")
        _scopeInternal = null
    }

    fun updateState(newState: ViewState) {
        state = newState
        _stateFlow.value = newState
    }

    /**
     * Hook for saving presenter state into [outState]; does nothing by default.
     */
    @Suppress("EmptyFunctionBlock", "unused")
    open fun saveState(outState: Bundle) {
    }

    /**
     * Unlike updateState, this leaves stateFlow unchanged, so collectors do not receive this
     * value.
     */
    fun captureState(newState: ViewState) {
        state = newState
    }
}
