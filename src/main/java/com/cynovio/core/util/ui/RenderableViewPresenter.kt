/*
 * Base presenter that pushes state straight to a RenderableView: updateState stores the ViewState
 * and calls render on the attached view, while captureState only stores it. Its coroutine scope is
 * created lazily, created again once inactive, and cancelled and cleared by detachView.
 */
package com.cynovio.core.util.ui

import android.os.Bundle
import com.cynovio.core.util.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class RenderableViewPresenter(
    private val contextProvider: CoroutineContextProvider,
) {
    private var _scopeInternal: CoroutineScope? = null

    val scope: CoroutineScope
        get() = _scopeInternal?.let { scope ->
            if (scope.isActive) {
                scope
            } else {
                contextProvider.createScope().also { _scopeInternal = it }
            }
        } ?: contextProvider.createScope().also { _scopeInternal = it }

    open var view: RenderableView? = null

    open var state: ViewState = ViewState.LoadingState.InitialLoadingState

    open fun attachView(
        view: RenderableView,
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
        // render runs synchronously on the calling thread; with no view attached, the state is
        // stored but render is not called.
        view?.render(newState)
    }

    /**
     * Hook for saving presenter state into [outState]; does nothing by default.
     */
    @Suppress("EmptyFunctionBlock", "unused")
    open fun saveState(outState: Bundle) {
    }

    /**
     * Stores the state without calling render on the view.
     */
    fun captureState(newState: ViewState) {
        state = newState
    }
}
