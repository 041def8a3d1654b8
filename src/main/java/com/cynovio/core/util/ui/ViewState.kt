package com.cynovio.core.util.ui

sealed class ViewState {
    object InitialState : ViewState()

    sealed class DataState : ViewState()

    /**
     * Carries the failure so the view can choose a message.
     */
    class ErrorState(val error: Throwable) : ViewState()

    sealed class LoadingState : ViewState() {
        object ActionLoadingState : LoadingState()

        object InitialLoadingState : LoadingState()
    }
}
