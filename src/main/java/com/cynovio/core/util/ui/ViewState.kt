/*
 * Presenter state types: singleton initial and loading states, ErrorState carrying a Throwable,
 * and abstract DataState for subclasses.
 */
package com.cynovio.core.util.ui

abstract class ViewState {
    object InitialState : ViewState()

    abstract class DataState : ViewState()

    class ErrorState(val error: Throwable) : ViewState()

    abstract class LoadingState : ViewState() {
        object ActionLoadingState : LoadingState()

        object InitialLoadingState : LoadingState()
    }
}
